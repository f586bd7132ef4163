/*
 * Reads one language's daily XML resource and gathers the text of the ROOT element's direct
 * children under each requested prefix whose card name, hyphen and prefix begin the child's
 * element name. It then returns one randomly chosen text per prefix, in the order the prefixes
 * were given. The file is parsed again on every call, and the shared instance keeps no state, so
 * calls do not affect each other.
 */
package app.tarot2;

import android.content.Context;

import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DailyReadingLoader {

    public static DailyReadingLoader instance = new DailyReadingLoader();

    /**
     * Only "en" and "pt" map to a resource. Only card.name is matched here; alternateName is not
     * consulted.
     */
    public List<String> loadDailyReadings(Context context, TarotCard card, List<String> cardPrefixes, String language){
        //Load XML into memory,
        Hashtable<String, List<String>> readingsByPrefix = new Hashtable<String, List<String>>();
        try {
            int fileId = 0;
            if(language.equals("en")) {
                fileId = R.raw.dailytarothoroscope;
            }else if(language.equals("pt")) {
                fileId = R.raw.pt_dailytarothoroscope;
            }
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc;
            // The try-with-resources block closes the raw stream once parsing ends, including when
            // parse throws.
            try (InputStream is = context.getResources().openRawResource(fileId)) {
                doc = dBuilder.parse(is);
            }
            // Normalizing merges adjacent text nodes, so getTextContent returns each reading as
            // one continuous string.
            doc.getDocumentElement().normalize();
            NodeList nodeList = doc.getElementsByTagName("ROOT");
            // Only the first ROOT element is read, and only its direct children are scanned.
            Node node = nodeList.item(0);
            NodeList children = node.getChildNodes();
            for(int i=0; i<children.getLength(); i++){
                Node child = children.item(i);
                // Whitespace text and comment nodes between elements are skipped.
                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    Element childElement = (Element) child;
                    for(String prefix : cardPrefixes){
                        // A prefix match is enough, so with card THE-FOOL and prefix LOVE,
                        // elements named THE-FOOL-LOVE1 and THE-FOOL-LOVE2 both land in the LOVE
                        // list.
                        if(child.getNodeName().startsWith(card.name+"-"+prefix)){
                            //found!
                            List<String> readings = null;
                            if(readingsByPrefix.containsKey(prefix)){
                                readings = readingsByPrefix.get(prefix);
                                readings.add(childElement.getTextContent());
                            }else{
                                readings = new ArrayList<String>();
                                readings.add(childElement.getTextContent());
                            }
                            readingsByPrefix.put(prefix, readings);
                            // Each element goes only to the first listed prefix it matches. With
                            // prefixes "A" then "AB", an element THE-FOOL-AB1 is counted under "A"
                            // only.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure stops the scan, and picking then runs on whatever was collected up to
            // that point.
            e.printStackTrace();
        }
        //Loaded. Now pick at random and return.
        List<String> readings = new ArrayList<String>();
        Random random = new Random();
        // A prefix with no collected list gives null here, so each prefix needs at least one
        // matching element. A prefix listed twice gets two independent picks from the same list.
        for(String prefix : cardPrefixes){
            List<String> prefixReadings = readingsByPrefix.get(prefix);
            // nextInt(size) returns 0 to size-1; with 3 readings the index is 0, 1 or 2, each
            // equally likely.
            int randomIndex = random.nextInt(prefixReadings.size());
            readings.add(prefixReadings.get(randomIndex));
        }
        return readings;
    }
}
