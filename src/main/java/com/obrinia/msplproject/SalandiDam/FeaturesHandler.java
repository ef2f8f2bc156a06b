package com.obrinia.msplproject.SalandiDam;

import android.util.Log;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FeaturesHandler extends DefaultHandler {
    Boolean currentElement2 = false;
    String currentValue2 = "";
    FeaturesData book2 =null;
    private ArrayList<FeaturesData> BookList2 = new ArrayList<FeaturesData>();

    public ArrayList<FeaturesData> getBooksList() {
        return BookList2;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        currentElement2 = true;
        currentValue2 = "";
        if (localName.equals("SalientFeatures")) {

            book2 = new FeaturesData();
            Log.w("new book", "yo");
            Log.w("Size---&gt;", String.valueOf(BookList2.size()));

        }

    }
    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        currentElement2 = false;
        if (localName.equalsIgnoreCase("NameOfDam")){

            book2.setDamName(currentValue2);
        }

        else if (localName.equalsIgnoreCase("NearestCity")){
            book2.setCity(currentValue2.toString());
        }

        else if (localName.equalsIgnoreCase("District")){

            book2.setDistrict(currentValue2.toString());

        }

        else if (localName.equalsIgnoreCase("State")){

            book2.setState(currentValue2.toString());

        }
        else if (localName.equalsIgnoreCase("River")){

            book2.setRiver(currentValue2.toString());

        } else if (localName.equalsIgnoreCase("Type")){

            book2.setDamType(currentValue2.toString());

        }else if (localName.equalsIgnoreCase("Purpose")){

            book2.setPurpose(currentValue2.toString());

        } else if (localName.equalsIgnoreCase("Catchment")){

            book2.setCatchment(currentValue2.toString());

        } else if (localName.equalsIgnoreCase("RBL")){

            book2.setRbl(currentValue2.toString());

        } else if (localName.equalsIgnoreCase("OCL")){

            book2.setOcl(currentValue2.toString());

        }else if (localName.equalsIgnoreCase("DSL")){

            book2.setDsl(Float.parseFloat(currentValue2));

        }else if (localName.equalsIgnoreCase("FRL")){

            book2.setFrl(Float.parseFloat(currentValue2));

        }else if (localName.equalsIgnoreCase("RL")){

            book2.setRl(Float.parseFloat(currentValue2));

        }else if (localName.equalsIgnoreCase("MWL")){

            book2.setMwl(Float.parseFloat(currentValue2));

        }else if (localName.equalsIgnoreCase("Gross_Capacity")){

            book2.setGsc(currentValue2.toString());

        } else if (localName.equalsIgnoreCase("Type_Spillway")){

            book2.setSpillwayType(currentValue2.toString());

        }

        else if (localName.equalsIgnoreCase("Length_Spillway")){

            book2.setLengthSpillway(Float.parseFloat(currentValue2));

        }
        else if (localName.equalsIgnoreCase("Number_Canals")){

            book2.setNoCanal(Integer.parseInt(currentValue2));

        }
        else if (localName.equalsIgnoreCase("Number_Gates")){

            // last field of a record: the entry is complete
            book2.setNoSpillway(Integer.parseInt(currentValue2));
            BookList2.add(book2);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {

        if (currentElement2) {
            currentValue2 = currentValue2 + new String(ch, start, length);

        }

    }


}
