/*
 * Produces a work-and-career reading for one card from the workandcareer raw XML resource, which
 * is parsed on each call. Elements under the first ROOT element whose tag is the card's name, or
 * its non-null alternate name, joined by a hyphen to a section key supply that section's text. The
 * sections are the four defaults or one caller-chosen key. They are printed in order, each with
 * its key as a heading.
 */
package tarot.reading;

import android.content.Context;

import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import app.tarot2.TarotCard;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WorkAndCareerReading {
    public static WorkAndCareerReading instance = new WorkAndCareerReading();

    public String getReading(Context context, TarotCard card, String specialKey) {
        ArrayList<String> readOrderKeys = new ArrayList<String>();
        // Without a specialKey, the four-part spread is used in this fixed order.
        if (specialKey == null) {
            readOrderKeys.add("ONE");
            readOrderKeys.add("PAST");
            readOrderKeys.add("PRESENT");
            readOrderKeys.add("FUTURE");
        } else {
            readOrderKeys.add(specialKey);
        }
        Hashtable<String, String> readings = new Hashtable<String, String>();
        // try-with-resources releases the raw resource stream whether parsing succeeds or throws.
        try (InputStream raw = context.getResources().openRawResource(R.raw.workandcareer)) {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = builder.parse(raw);
            doc.getDocumentElement().normalize();
            Node types = doc.getElementsByTagName("ROOT").item(0);
            NodeList readingNodes = types.getChildNodes();
            for (int i = 0; i < readingNodes.getLength(); i++) {
                Node node = readingNodes.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) node;
                    // Both names are tested per key before moving on. For key PAST, an element
                    // named card.name + "-PAST" or card.alternateName + "-PAST" fills it, and the
                    // last such element in the file wins.
                    for (String readingOrderKey : readOrderKeys) {
                        // search for the card name
                        if (node.getNodeName().equals(card.name + "-" + readingOrderKey)) {
                            readings.put(readingOrderKey, element.getTextContent());
                            break;
                        } else if (card.alternateName != null
                                && node.getNodeName().equals(card.alternateName + "-" + readingOrderKey)) {
                            readings.put(readingOrderKey, element.getTextContent());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures are printed only; sections found before the failure are kept.
            e.printStackTrace();
        }
        StringBuilder sb = new StringBuilder();
        for (String key : readOrderKeys) {
            // Every section is preceded by a blank line when more than one key is printed.
            if (readOrderKeys.size() > 1) {
                sb.append("\n\n");
            }
            sb.append(key + "\n");
            // A key with no match appends the text null under its heading.
            sb.append(readings.get(key));
        }
        return sb.toString();
    }
}
