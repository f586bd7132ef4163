/*
 * Returns the text of the first direct child of the language's monthly ROOT element whose name is
 * exactly the card name, or else its alternate name, followed by a hyphen and the given prefix.
 * The file is parsed on every call. An empty string comes back when no element matches or when
 * reading fails.
 */
package app.tarot2;

import android.content.Context;
import android.util.Log;

import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MonthlyReadingLoader {

    public static MonthlyReadingLoader instance = new MonthlyReadingLoader();

    /**
     * This tag is used for the debug message logged when no element matches.
     */
    public String logTag = "TAG";

    public String loadMonthlyReading(Context context, TarotCard card, String cardPrefix, String language){
        try {
            int fileId = 0;
            if(language.equals("en")) {
                fileId = R.raw.monthlytarotreading;
            }else if(language.equals("pt")) {
                fileId = R.raw.pt_monthlytarotreading;
            }
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc;
            try (InputStream is = context.getResources().openRawResource(fileId)) {
                doc = dBuilder.parse(is);
            }
            doc.getDocumentElement().normalize();
            NodeList nodeList = doc.getElementsByTagName("ROOT");
            Node node = nodeList.item(0);
            NodeList children = node.getChildNodes();
            for(int i=0; i<children.getLength(); i++){
                Node child = children.item(i);
                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    Element childElement = (Element) child;
                    // The match must be exact, so with card THE-STRENGTH and prefix X, only an
                    // element named THE-STRENGTH-X matches here. The first such element in
                    // document order wins.
                    if(child.getNodeName().equals(card.name+"-"+cardPrefix)){
                        return childElement.getTextContent();
                    }else if((card.alternateName != null) && child.getNodeName().equals(card.alternateName+"-"+cardPrefix)){
                        return childElement.getTextContent();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This point is reached both when no element matched and after a caught exception, so the
        // log line appears in either case.
        Log.d(logTag, "Load: NOT FOUND." + "=" + card.name);
        return "";
    }
}
