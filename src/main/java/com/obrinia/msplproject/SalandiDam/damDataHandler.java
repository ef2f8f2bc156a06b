package com.obrinia.msplproject.SalandiDam;

import android.util.Log;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class damDataHandler extends DefaultHandler {
    Boolean currentElement = false;
    String currentValue = "";
    CurrentDamLevel book = null;

    private ArrayList<CurrentDamLevel> BookList = new ArrayList<CurrentDamLevel>();

    public ArrayList<CurrentDamLevel> getBooksList() {
        return BookList;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        currentElement = true;
        currentValue = "";
        if (localName.equals("Current_Data_Dam")) {

            book = new CurrentDamLevel();
            Log.w("new book", "yo");
            Log.w("Size---&gt;", String.valueOf(BookList.size()));

        }

    }
    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        currentElement = false;
        if (localName.equalsIgnoreCase("Date1")){

            book.setCdate(currentValue);
            Log.d("datetime",currentValue);
        }

        else if (localName.equalsIgnoreCase("Time1")){
            book.setCtime(currentValue);
        }

        else if (localName.equalsIgnoreCase("Water_Level2")){

            book.setWlvl2(Float.parseFloat(currentValue));

        }
        else if (localName.equalsIgnoreCase("Contents_Perc")){

            book.setContentsPerc(Float.parseFloat(currentValue));

        }
        else if (localName.equalsIgnoreCase("Contents_Live")){

            book.setContentsLive(Float.parseFloat(currentValue));

        }
        else if (localName.equalsIgnoreCase("Inflow_Rate")){

            book.setInflowRate(Float.parseFloat(currentValue));

        }
        else if (localName.equalsIgnoreCase("Inflow_Cum")){

            book.setCuminFlow(Float.parseFloat(currentValue));

        }
        else if (localName.equalsIgnoreCase("Disch_Rate_SP")){

            book.setSpdisChrate(Float.parseFloat(currentValue));

        }
        else if (localName.equalsIgnoreCase("Disch_Rate_S")){

            book.setHrhdischRate(Float.parseFloat(currentValue));

        }


        else if (localName.equalsIgnoreCase("Disch_Cum_Total")){

            book.settotal_disch(Float.parseFloat(currentValue));

        }

        else if (localName.equalsIgnoreCase("Contents_Gross")){

            // last field of a record: the entry is complete
            book.setdConts(Float.parseFloat(currentValue));

           BookList.add(book);

        }

    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {

        if (currentElement) {
            currentValue = currentValue + new String(ch, start, length);

        }

    }


}
