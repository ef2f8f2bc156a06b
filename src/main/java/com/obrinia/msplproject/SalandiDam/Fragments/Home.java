/*
 * Fills the home screen with current reservoir readings parsed from XML cached in shared
 * preferences under "homedata". onCreateView binds the reading views. Both onStart and onResume
 * show an offline toast when Network reports no connection and then call setValues, so the cache
 * is reparsed on every visit. setValues feeds the text through damDataHandler and writes each
 * record's fields into the views. It also stores a last-update stamp in the activity's own
 * preferences and sets the label held in Content.lastUp. The level shown in set_lvl comes from a
 * separate "featureValue" entry in the same preference file.
 */
package com.obrinia.msplproject.SalandiDam.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obrinia.msplproject.SalandiDam.Content;
import com.obrinia.msplproject.SalandiDam.CurrentDamLevel;
import com.obrinia.msplproject.SalandiDam.FeaturesData;
import com.obrinia.msplproject.SalandiDam.Network;
import com.obrinia.msplproject.SalandiDam.R;
import com.obrinia.msplproject.SalandiDam.damDataHandler;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class Home extends Fragment {
private static final String ARG_PARAM1 = "param1";
private static final String ARG_PARAM2 = "param2";
public TextView water_level2, water_level3, set_lvl, DamFrl1, DamMwl1, DamContent1, LiveContent1, PercentContent1,InflowRate1,
        SpilwayDischarge1,HrDischarge1,TotalDischarge1;
private String mParam1;
private String mParam2;
public TextView lastUp;
String lastUpdate;
FeaturesData fd =new FeaturesData();
String response=null;
Float ADD,gross;
/**
 * Use this factory method to create a new instance of
 * this fragment using the provided parameters.
 *
 * @param param1 Parameter 1.
 * @param param2 Parameter 2.
 * @return A new instance of fragment Home.
 */
public static Home newInstance(String param1, String param2) {
    Home fragment = new Home();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
}public Home() {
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
    // The check only warns the user; setValues still runs and shows whatever was cached before,
    // since this class makes no request itself.
    if (!Network.isNetworkConnected(getActivity())) {
        Toast.makeText(getActivity(), "You are Offine...!", Toast.LENGTH_LONG).show();
    }
    setValues();

}
@Override
public void onStart() {
    super.onStart();
    if (!Network.isNetworkConnected(getActivity())) {
        Toast.makeText(getActivity(), "You are Offine...!", Toast.LENGTH_LONG).show();
    }
    setValues();
}
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_home, container, false);
    water_level2 = (TextView) view.findViewById(R.id.water_level2);
    water_level3 = (TextView) view.findViewById(R.id.water_level3);
    set_lvl = (TextView) view.findViewById(R.id.Set_Level);
    DamContent1 = (TextView) view.findViewById(R.id.dam_content2);
    LiveContent1 = (TextView) view.findViewById(R.id.live_content2);
    PercentContent1 = (TextView) view.findViewById(R.id.percent_content2);
    InflowRate1 =(TextView) view.findViewById(R.id.inflow_rate2);
    SpilwayDischarge1 =(TextView) view.findViewById(R.id.spillway_discharge2);
    HrDischarge1 =(TextView) view.findViewById(R.id.hr_discharge2);
    TotalDischarge1 =(TextView) view.findViewById(R.id.total_discharge2);
    return view;
}
public void setValues() {
    try {

        // "MyPref" is the shared file that holds the cached XML; it is separate from the
        // activity-scoped preferences used for LASTUP below.
        SharedPreferences sharedPref =  getContext().getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        // When nothing is cached, this empty default makes parse throw, so every view keeps its
        // previous text.
        response = sharedPref.getString("homedata","");


        Log.w("response__=", response);

        SAXParserFactory spf = SAXParserFactory.newInstance();
        spf.setNamespaceAware(true);
        SAXParser sp = spf.newSAXParser();
        XMLReader xr = sp.getXMLReader();
        damDataHandler XMLHandler = new damDataHandler();
        xr.setContentHandler(XMLHandler);

        InputSource inStream = new InputSource();
        inStream.setCharacterStream(new StringReader(response));
        xr.parse(inStream);

        ArrayList<CurrentDamLevel> damLevels = XMLHandler.getDamLevelList();
        // Each record overwrites the same views and the same stamp, so after the loop the screen
        // shows the last record in the list.
        for (int i = 0; i < damLevels.size(); ++i) {
            CurrentDamLevel damLevel = damLevels.get(i);
            // Keeps the first ten characters of the date text; text shorter than ten characters
            // throws and ends the loop in the catch below.
            String dt = damLevel.getCdate().substring(0, 10);
            // Keeps characters 11 to 18 of the time text; if it were shaped like yyyy-MM-dd
            // HH:mm:ss, this would yield HH:mm:ss. Text shorter than 19 characters throws
            // StringIndexOutOfBoundsException, skipping this and later records.
            String tm = damLevel.getCtime().substring(11, 19);

            lastUpdate = dt.trim() + " " + tm.trim();

            // getPreferences is scoped to the hosting activity, so LASTUP is read back through
            // that activity's preferences, not through "MyPref"; commit writes synchronously on
            // the calling thread.
            SharedPreferences sharedPref1 = getActivity().getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref1.edit();
            editor.putString("LASTUP", lastUpdate);
            editor.commit();

            water_level3.setText(String.valueOf(damLevel.getWLvl2()));
            // Read from the same entry on every pass, so every record sets the same level text.
            String fVal = sharedPref.getString("featureValue","");
            set_lvl.setText(fVal);
            DamContent1.setText(String.valueOf(damLevel.getdConts()));
            LiveContent1.setText(String.valueOf(damLevel.getContentsLive()));
            PercentContent1.setText(String.valueOf(damLevel.getContentsPerc()));
            InflowRate1.setText(String.valueOf(damLevel.getInflowRate()));
            SpilwayDischarge1.setText(String.valueOf(damLevel.getSpdisChrate()));
            HrDischarge1.setText(String.valueOf(damLevel.getHrhdischRate()));
            TotalDischarge1.setText(String.valueOf(damLevel.gettotal_disch()));

            // Reached through the class, so this updates whichever label Content currently holds;
            // the stamp repeats the date and time built above.
            Content.lastUp.setText("Last Update:" + lastUpdate.toString());

        }

    } catch (Exception e) {
        // Failures in parsing, substring or view updates are only logged; fields already written
        // in this pass stay on screen.
        Log.w("AndroidParseXMLActivity", e);
    }
}
}
