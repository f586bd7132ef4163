/*
 * Assembles a five-section find-love reading for one card from the findlove raw XML resource,
 * which is parsed on each call. Unlike the other readers here, it always looks up the same five
 * keys in a fixed order. Each element under the first ROOT element whose tag is card.name, a
 * hyphen and a key supplies that key's text. The output replaces each key with a spaced heading.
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

public class FindLoveReading {

    public static FindLoveReading instance = new FindLoveReading();

    /**
     * specialKey is accepted but never read, so every call returns all five sections.
     */
    public String getReading(Context context, TarotCard card, String specialKey) {
        ArrayList<String> readOrderKeys = new ArrayList<String>();
        // List order sets both the lookup keys and the order of the sections in the output.
        readOrderKeys.add("YOUANDISSUES");
        readOrderKeys.add("BEHAVIORAL");
        readOrderKeys.add("AREASFURTHERGROWTH");
        readOrderKeys.add("AREASNEEDTOCHANGE");
        readOrderKeys.add("AREASNEEDTOLIBERATE");

        Hashtable<String, String> readings = new Hashtable<String, String>();
        try (InputStream raw = context.getResources().openRawResource(R.raw.findlove)) {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = builder.parse(raw);
            doc.getDocumentElement().normalize();
            Node types = doc.getElementsByTagName("ROOT").item(0);
            NodeList readingNodes = types.getChildNodes();
            for (int i = 0; i < readingNodes.getLength(); i++) {
                Node node = readingNodes.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) node;
                    // For key BEHAVIORAL, the element must be named exactly card.name +
                    // "-BEHAVIORAL"; there is no alternate-name fallback in this reader.
                    for (String readingOrderKey : readOrderKeys) {
                        // search for the card name
                        if (node.getNodeName().equals(card.name + "-" + readingOrderKey)) {
                            readings.put(readingOrderKey, element.getTextContent());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors are printed only; the sections are still written with whatever was found.
            e.printStackTrace();
        }
        StringBuilder sb = new StringBuilder();
        for (String key : readOrderKeys) {
            // Each section, the first included, begins with one newline, so the result starts with
            // a line break.
            sb.append("\n");
            // Each branch maps a list key to its display heading; a key added to the list without
            // a branch here would get no heading line.
            if (key.equals("YOUANDISSUES")) {
                sb.append("YOU AND ISSUES" + "\n");
            } else if (key.equals("BEHAVIORAL")) {
                sb.append("BEHAVIORAL\n");
            } else if (key.equals("AREASFURTHERGROWTH")) {
                sb.append("AREAS FURTHER GROWTH\n");
            } else if (key.equals("AREASNEEDTOCHANGE")) {
                sb.append("AREAS NEED TO CHANGE\n");
            } else if (key.equals("AREASNEEDTOLIBERATE")) {
                sb.append("AREAS NEED TO LIBERATE\n");
            }
            // A section with no matching element appends the text null.
            sb.append(readings.get(key));
        }
        return sb.toString();
    }
}
