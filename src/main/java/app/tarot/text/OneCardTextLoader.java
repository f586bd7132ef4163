/*
 * Looks up the single-card text for a card in an XML raw resource whose id the caller passes as
 * type. getFirstCardText scans ROOT's child elements in document order. It returns the text of the
 * first one named card name plus -ONE, or alternateName plus -ONE when alternateName is set.
 */
package app.tarot.text;

import android.content.Context;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.tarot2.TarotCard;

public class OneCardTextLoader {

    public static OneCardTextLoader INSTANCE = new OneCardTextLoader();

    public String getFirstCardText(Context context, TarotCard tarotCard, int type) {

        try (InputStream inputStream = context.getResources().openRawResource(type)) {

            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(inputStream);
            doc.getDocumentElement().normalize();
            NodeList rootNodes = doc.getElementsByTagName("ROOT");
            NodeList descNodes = rootNodes.item(0).getChildNodes();
            for (int i = 0; i < descNodes.getLength(); i++) {
                Node descNode = descNodes.item(i);
                if (descNode.getNodeType() == Node.ELEMENT_NODE) {
                    Element descEle = (Element) descNode;

                    // The first matching element wins, unlike the other loaders, which keep
                    // scanning and let later elements overwrite earlier ones.
                    if (descNode.getNodeName().equals(tarotCard.name + "-ONE")) {
                        return descEle.getTextContent();
                    } else if (tarotCard.alternateName != null) {
                        if (descNode.getNodeName().equals(tarotCard.alternateName + "-ONE")) {
                            return descEle.getTextContent();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when no element matches or parsing fails, so callers get an empty string rather
        // than null.
        return "";
    }
}
