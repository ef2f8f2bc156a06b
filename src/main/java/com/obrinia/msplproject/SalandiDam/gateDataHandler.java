/*
 * SAX handler that turns a gate XML feed into a list of DamData records. Each Current_Data_Gate
 * start tag creates a new record, and a Gate_Opening end tag stores the collected text on it. The
 * record is appended when its Current_Data_Gate closes. Callers run the parse with this handler
 * and then read getGateList.
 */
package com.obrinia.msplproject.SalandiDam;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class gateDataHandler extends DefaultHandler {
    /**
     * Text is collected only between a start tag and the next end tag.
     */
    Boolean currentElement = false;
    String currentValue = "";
    DamData gate = null;

    private ArrayList<DamData> GateList = new ArrayList<DamData>();

    public ArrayList<DamData> getGateList() {
        return GateList;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        currentElement = true;
        currentValue = "";
        if (localName.equals("Current_Data_Gate")) {

            gate = new DamData();

        }

    }
    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        currentElement = false;
        if (localName.equalsIgnoreCase("Gate_Opening")){

            // A Gate_Opening must sit inside a Current_Data_Gate, because gate is created only at
            // that start tag.
            gate.setgateOpen(currentValue);

        }

        else if (localName.equalsIgnoreCase("Current_Data_Gate")){

            // end of a record: the entry is complete
            GateList.add(gate);

        }

    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {

        if (currentElement) {
            // One element's text can arrive in several chunks, so it is appended; currentValue is
            // reset at each start tag.
            currentValue = currentValue + new String(ch, start, length);

        }

    }


}
