/*
 * Builds a five-section text for one card from the pt_findlove raw XML resource. getIssuesText
 * looks up, for each fixed key, the ROOT child element named card name, hyphen, key. It then
 * writes the sections in key order, each under a fixed literal heading. Unlike CardTextLoader, it
 * matches only tarotCard.name, never alternateName, and reads the same resource on every call.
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

public class IssueTextLoader {

    public static IssueTextLoader INSTANCE = new IssueTextLoader();

    public String getIssuesText(Context context, TarotCard tarotCard, String position) {

        // The order of this list is the order of the sections in the output.
        ArrayList<String> pos = new ArrayList<String>();
        pos.add("YOUANDISSUES");
        pos.add("BEHAVIORAL");
        pos.add("AREASFURTHERGROWTH");
        pos.add("AREASNEEDTOCHANGE");
        pos.add("AREASNEEDTOLIBERATE");
        Hashtable<String, String> positionHashtable = new Hashtable<String, String>();

        // The stream closes on exit. A parse failure, or a file without ROOT, is printed, and the
        // text is built from what was stored so far.
        try (InputStream file = context.getResources().openRawResource(R.raw.pt_findlove)) {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(file);
            doc.getDocumentElement().normalize();
            NodeList rootNodes = doc.getElementsByTagName("ROOT");
            NodeList descNodes = rootNodes.item(0).getChildNodes();
            for (int i = 0; i < descNodes.getLength(); i++) {
                Node descNode = descNodes.item(i);
                if (descNode.getNodeType() == Node.ELEMENT_NODE) {
                    Element descEle = (Element) descNode;

                    for (String key : pos) {
                        // An element is stored under the first key it matches, and a later element
                        // with the same name overwrites the earlier text.
                        if (descNode.getNodeName().equals(tarotCard.name + "-" + key)) {
                            String desc =  descEle.getTextContent();
                            positionHashtable.put(key, desc);
                            break;
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (String key : pos) {
            // Every section, the first one included, opens with a newline and each body ends with
            // one, so a section reads newline, heading, body, newline.
            stringBuilder.append("\n");
            if (key.equals("YOUANDISSUES")) {
                stringBuilder.append("VOCÊ E QUESTÕES\n");
            } else if (key.equals("BEHAVIORAL")) {
                stringBuilder.append("COMPORTAMENTAL\n");
            } else if (key.equals("AREASFURTHERGROWTH")) {
                stringBuilder.append("MAIS CRESCIMENTO\n");
            } else if (key.equals("AREASNEEDTOCHANGE")) {
                stringBuilder.append("PRECISA MUDAR\n");
            } else if (key.equals("AREASNEEDTOLIBERATE")) {
                stringBuilder.append("NECESSIDADE DE LIBERAR\n");
            }
            stringBuilder.append(positionHashtable.get(key)+"\n");
        }

        return stringBuilder.toString();
    }
}
