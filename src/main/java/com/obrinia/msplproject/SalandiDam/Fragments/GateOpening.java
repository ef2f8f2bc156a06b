/*
 * Shows eleven gate-opening values taken from XML that was cached earlier in shared preferences
 * under "gatedata". onCreateView binds the eleven TextViews, then onStart calls setGateValues.
 * setGateValues parses the cached text with a SAX reader driven by gateDataHandler, collects each
 * gate's trimmed opening value in order, and copies the first eleven into g1 to g11. The views
 * must be bound before setGateValues runs, which holds because the fragment lifecycle calls
 * onCreateView ahead of onStart. Nothing is fetched from the network in this class.
 */
package com.obrinia.msplproject.SalandiDam.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrinia.msplproject.SalandiDam.DamData;
import com.obrinia.msplproject.SalandiDam.R;
import com.obrinia.msplproject.SalandiDam.gateDataHandler;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class GateOpening extends Fragment {
private static final String ARG_PARAM1 = "param1";
private static final String ARG_PARAM2 = "param2";

/**
 * Labels for the gates in list order: g1 to g8 are bound to the gate12 to gate82 views and g9 to
 * g11 to sgate122 to sgate322, so a value's position in gateDatalist decides which label shows it.
 */
public TextView g1,g2,g3,g4,g5,g6,g7,g8,g9,g10,g11;

String response = null;
/**
 * Trimmed opening values in parser order, rebuilt from scratch on every setGateValues call.
 */
ArrayList<String> gateDatalist = new ArrayList<>();
String URL = "http://reservoir-data.example/Db/DbSalandi/Current_Data_Gate.xml";
private String mParam1;
private String mParam2;

private OnFragmentInteractionListener mListener;
/**
 * Use this factory method to create a new instance of
 * this fragment using the provided parameters.
 *
 * @param param1 Parameter 1.
 * @param param2 Parameter 2.
 * @return A new instance of fragment GateOpening.
 */
public static GateOpening newInstance(String param1, String param2) {
    GateOpening fragment = new GateOpening();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
}

public GateOpening() {
    // Required empty public constructor
}

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
        mParam1 = getArguments().getString(ARG_PARAM1);
        mParam2 = getArguments().getString(ARG_PARAM2);
    }
}
@Override
public void onResume() {

    super.onResume();


}
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view= inflater.inflate(R.layout.fragment_gate_opening, container, false);
    g1 =(TextView) view.findViewById(R.id.gate12);
    g2 =(TextView) view.findViewById(R.id.gate22);
    g3 =(TextView) view.findViewById(R.id.gate32);
    g4 =(TextView) view.findViewById(R.id.gate42);
    g5 =(TextView) view.findViewById(R.id.gate52);
    g6 =(TextView) view.findViewById(R.id.gate62);
    g7 =(TextView) view.findViewById(R.id.gate72);
    g8 =(TextView) view.findViewById(R.id.gate82);
    g9 =(TextView) view.findViewById(R.id.sgate122);
    g10 =(TextView) view.findViewById(R.id.sgate222);
    g11 =(TextView) view.findViewById(R.id.sgate322);


    return view;
}
@Override
public void onStart() {
    super.onStart();
    // Reloads from the cache each time the fragment starts, so values cached while it was stopped
    // appear when it returns.
    setGateValues();
}
public void setGateValues() {

    // Cleared first because onStart can run many times on the same instance; without this the list
    // would keep growing and indexes 0 to 10 would keep showing the first load.
    gateDatalist.clear();
    try {


        SharedPreferences SharedPref =  getContext().getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        // The empty default applies when nothing has been cached yet; parsing empty text throws,
        // the catch below logs it, and the list stays empty.
        response = SharedPref.getString("gatedata","");

        Log.w("AndroidParseXMLActivity", "Start");
        SAXParserFactory spf = SAXParserFactory.newInstance();
        spf.setNamespaceAware(true);
        SAXParser sp = spf.newSAXParser();
        XMLReader xr = sp.getXMLReader();
        gateDataHandler XMLHandler = new gateDataHandler();
        xr.setContentHandler(XMLHandler);

        InputSource inStream = new InputSource();
        // The XML comes from a string, so it is handed to the reader as a character stream.
        inStream.setCharacterStream(new StringReader(response));
        xr.parse(inStream);

        Log.w("response",response);


        ArrayList<DamData> gateList = XMLHandler.getGateList();
        for (int i = 0; i < gateList.size(); ++i)
        {
            DamData gate = gateList.get(i);
            // trim strips any whitespace the XML text carries around each value before it is
            // shown.
            gateDatalist.add(gate.getgateOpen().trim());

        }

    }
    catch (Exception e) {
        // Parse and handler failures end up here and are only logged; values already added before
        // the failure stay in gateDatalist.
        Log.w("AndroidParseXMLActivity", e);
    }

    // Labels change only when at least eleven values exist; with ten or fewer, every label keeps
    // its previous text. Example: 12 parsed gates fill g1 to g11 from indexes 0 to 10, and index
    // 11 is ignored.
    if (gateDatalist.size() > 10) {
        g1.setText(gateDatalist.get(0));
        g2.setText(gateDatalist.get(1));
        g3.setText(gateDatalist.get(2));
        g4.setText(gateDatalist.get(3));
        g5.setText(gateDatalist.get(4));
        g6.setText(gateDatalist.get(5));
        g7.setText(gateDatalist.get(6));
        g8.setText(gateDatalist.get(7));
        g9.setText(gateDatalist.get(8));
        g10.setText(gateDatalist.get(9));
        g11.setText(gateDatalist.get(10));


    }

}
public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Uri uri);
}
}
