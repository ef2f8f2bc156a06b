/*
 * SAX content handler that turns salient-features XML into a list of FeaturesData records. Each
 * start tag clears a text buffer that characters fills. Each end tag copies that buffered text
 * into the matching field of the current record, converting numeric fields on the way. A record
 * begins at a SalientFeatures start tag and is added to the list only when its Number_Gates
 * element closes. Content reads the list with getFeaturesList after parsing.
 */
package com.obrinia.msplproject.SalandiDam;

import android.util.Log;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FeaturesHandler extends DefaultHandler {
    /**
     * True between a start tag and the next end tag; text outside that window, such as whitespace
     * after a closing tag, is not collected.
     */
    Boolean currentElement2 = false;
    String currentValue2 = "";
    FeaturesData features =null;
    private ArrayList<FeaturesData> FeaturesList = new ArrayList<FeaturesData>();

    public ArrayList<FeaturesData> getFeaturesList() {
        return FeaturesList;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        currentElement2 = true;
        currentValue2 = "";
        // Matched case-sensitively, while the field names below ignore case. A field that closes
        // before any SalientFeatures tag hits a null record and throws NullPointerException.
        if (localName.equals("SalientFeatures")) {

            features = new FeaturesData();
            Log.w("new book", "yo");
            Log.w("Size---&gt;", String.valueOf(FeaturesList.size()));

        }

    }
    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        currentElement2 = false;
        if (localName.equalsIgnoreCase("NameOfDam")){

            features.setDamName(currentValue2);
        }

        else if (localName.equalsIgnoreCase("NearestCity")){
            features.setCity(currentValue2.toString());
        }

        else if (localName.equalsIgnoreCase("District")){

            features.setDistrict(currentValue2.toString());

        }

        else if (localName.equalsIgnoreCase("State")){

            features.setState(currentValue2.toString());

        }
        else if (localName.equalsIgnoreCase("River")){

            features.setRiver(currentValue2.toString());

        } else if (localName.equalsIgnoreCase("Type")){

            features.setDamType(currentValue2.toString());

        }else if (localName.equalsIgnoreCase("Purpose")){

            features.setPurpose(currentValue2.toString());

        } else if (localName.equalsIgnoreCase("Catchment")){

            features.setCatchment(currentValue2.toString());

        } else if (localName.equalsIgnoreCase("RBL")){

            features.setRbl(currentValue2.toString());

        } else if (localName.equalsIgnoreCase("OCL")){

            features.setOcl(currentValue2.toString());

        }else if (localName.equalsIgnoreCase("DSL")){

            // Float.parseFloat throws NumberFormatException on empty or non-numeric text, which
            // aborts the whole parse rather than skipping the field.
            features.setDsl(Float.parseFloat(currentValue2));

        }else if (localName.equalsIgnoreCase("FRL")){

            features.setFrl(Float.parseFloat(currentValue2));

        }else if (localName.equalsIgnoreCase("RL")){

            features.setRl(Float.parseFloat(currentValue2));

        }else if (localName.equalsIgnoreCase("MWL")){

            features.setMwl(Float.parseFloat(currentValue2));

        }else if (localName.equalsIgnoreCase("Gross_Capacity")){

            features.setGsc(currentValue2.toString());

        } else if (localName.equalsIgnoreCase("Type_Spillway")){

            features.setSpillwayType(currentValue2.toString());

        }

        else if (localName.equalsIgnoreCase("Length_Spillway")){

            features.setLengthSpillway(Float.parseFloat(currentValue2));

        }
        else if (localName.equalsIgnoreCase("Number_Canals")){

            features.setNoCanal(Integer.parseInt(currentValue2));

        }
        else if (localName.equalsIgnoreCase("Number_Gates")){

            // last field of a record: the entry is complete
            features.setNoSpillway(Integer.parseInt(currentValue2));
            FeaturesList.add(features);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {

        if (currentElement2) {
            // The parser may split one element's text across several calls, for example "A &amp;
            // B" arriving as "A ", "&" and " B", so the chunks are concatenated.
            currentValue2 = currentValue2 + new String(ch, start, length);

        }

    }


}
