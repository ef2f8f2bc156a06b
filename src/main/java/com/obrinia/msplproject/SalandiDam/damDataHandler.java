/*
 * SAX content handler that builds CurrentDamLevel records from the current dam data XML. A
 * Current_Data_Dam start tag begins a record. Each element's text is buffered between its start
 * and end tags, and the end tag sets the matching field, parsing numbers as floats. A record joins
 * the list only when its Contents_Gross element closes, so a record without one is dropped.
 */
package com.obrinia.msplproject.SalandiDam;

import android.util.Log;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class damDataHandler extends DefaultHandler {
    Boolean currentElement = false;
    String currentValue = "";
    CurrentDamLevel damLevel = null;

    private ArrayList<CurrentDamLevel> DamLevelList = new ArrayList<CurrentDamLevel>();

    public ArrayList<CurrentDamLevel> getDamLevelList() {
        return DamLevelList;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        // Every start tag clears the buffer, so a parent element's text before a child is
        // discarded once the child opens.
        currentElement = true;
        currentValue = "";
        if (localName.equals("Current_Data_Dam")) {

            damLevel = new CurrentDamLevel();
            Log.w("new book", "yo");
            Log.w("Size---&gt;", String.valueOf(DamLevelList.size()));

        }

    }
    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        currentElement = false;
        if (localName.equalsIgnoreCase("Date1")){

            // CurrentDamLevel keeps this raw text and also a dd-MM-yyyy copy.
            damLevel.setCdate(currentValue);
            Log.d("datetime",currentValue);
        }

        else if (localName.equalsIgnoreCase("Time1")){
            damLevel.setCtime(currentValue);
        }

        else if (localName.equalsIgnoreCase("Water_Level2")){

            damLevel.setWlvl2(Float.parseFloat(currentValue));

        }
        else if (localName.equalsIgnoreCase("Contents_Perc")){

            damLevel.setContentsPerc(Float.parseFloat(currentValue));

        }
        else if (localName.equalsIgnoreCase("Contents_Live")){

            damLevel.setContentsLive(Float.parseFloat(currentValue));

        }
        else if (localName.equalsIgnoreCase("Inflow_Rate")){

            damLevel.setInflowRate(Float.parseFloat(currentValue));

        }
        else if (localName.equalsIgnoreCase("Inflow_Cum")){

            damLevel.setCuminFlow(Float.parseFloat(currentValue));

        }
        else if (localName.equalsIgnoreCase("Disch_Rate_SP")){

            damLevel.setSpdisChrate(Float.parseFloat(currentValue));

        }
        else if (localName.equalsIgnoreCase("Disch_Rate_S")){

            damLevel.setHrhdischRate(Float.parseFloat(currentValue));

        }


        else if (localName.equalsIgnoreCase("Disch_Cum_Total")){

            // The parsed value is passed in, but settotal_disch sums the two rates already set.
            // Disch_Rate_SP and Disch_Rate_S must therefore close earlier in the record, and each
            // one that is missing adds 0.
            damLevel.settotal_disch(Float.parseFloat(currentValue));

        }

        else if (localName.equalsIgnoreCase("Contents_Gross")){

            // last field of a record: the entry is complete
            damLevel.setdConts(Float.parseFloat(currentValue));

           DamLevelList.add(damLevel);

        }

    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {

        if (currentElement) {
            // Chunks are appended because one text node may arrive in several calls.
            currentValue = currentValue + new String(ch, start, length);

        }

    }


}
