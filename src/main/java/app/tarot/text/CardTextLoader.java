/*
 * Reads tarot card text from an XML raw resource and formats it as sections with headings.
 * getReadingText takes each requested position key and collects the text of the ROOT child element
 * named after the card and that key. It then joins the keys in list order with a heading for each.
 * The position list decides what is looked up and also the order and spacing of the output.
 */
package app.tarot.text;

import android.content.Context;

import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.tarot2.TarotCard;
import telling.t_tarotcardreading.MainActivity;

public class CardTextLoader {

    public static CardTextLoader INSTANCE = new CardTextLoader();

    /**
     * A null position reads ONE, PAST, PRESENT and FUTURE; otherwise only that key. Returns a
     * heading and body for each key.
     */
    public String getReadingText(Context context, TarotCard card, String position
    , int resId) {

        ArrayList<String> pos = new ArrayList<String>();
        if (position == null) {
            pos.add("ONE");
            pos.add("PAST");
            pos.add("PRESENT");
            pos.add("FUTURE");
        } else {
            pos.add(position);
        }

        Hashtable<String, String> positionHashtable = new Hashtable<String, String>();

        // The stream closes on exit. Any parse failure is printed and the method goes on with
        // whatever was stored before it, including a file with no ROOT element, where item(0)
        // yields null.
        try (InputStream inputStream = context.getResources().openRawResource(resId)) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(inputStream);
            document.getDocumentElement().normalize();
            NodeList rootNodes = document.getElementsByTagName("ROOT");
            NodeList descNodes = rootNodes.item(0).getChildNodes();
            for (int i = 0; i < descNodes.getLength(); i++) {
                Node descNode = descNodes.item(i);
                if (descNode.getNodeType() == Node.ELEMENT_NODE) {
                    Element descEle = (Element) descNode;
                    // Each element is tried against the keys in list order. The name checked is
                    // card.name, then alternateName, plus a hyphen and the key, and the element is
                    // stored under the first key that matches. A later element with the same name
                    // replaces an earlier one. Example: for a card named Fool, an element
                    // Fool-PAST is stored under PAST.
                    for (String key : pos) {
                        String desc = "";
                        if (descNode.getNodeName().equals(card.name + "-" + key)) {
                            desc =  descEle.getTextContent();
                        } else if (card.alternateName != null) {
                            if (descNode.getNodeName().equals(card.alternateName + "-" + key)) {
                                desc =  descEle.getTextContent();
                            } else {
                                continue;
                            }
                        } else {
                            continue;
                        }

                        positionHashtable.put(key, desc);
                        break;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (String key : pos) {
            // Blank lines separate sections only when more than one key was requested, so a
            // single-position call starts directly with its heading.
            if (pos.size() > 1) {
                stringBuilder.append("\n\n");
            }

            if (key.equals("PAST")) {
                // Headings come from MainActivity.instance, not the passed context, so that
                // instance must already be set.
                stringBuilder.append(MainActivity.instance.getString(R.string.str_PAST) + "\n");
            } else if (key.equals("PRESENT")) {
                stringBuilder.append(MainActivity.instance.getString(R.string.str_PRESENT) + "\n");
            } else if (key.equals("FUTURE")) {
                stringBuilder.append(MainActivity.instance.getString(R.string.str_FUTURE) + "\n");
            } else {
                // Keys other than PAST, PRESENT and FUTURE, ONE included, use the key itself as
                // the heading.
                stringBuilder.append(key + "\n");
            }

            stringBuilder.append(positionHashtable.get(key));
        }
        return stringBuilder.toString();
    }
}
