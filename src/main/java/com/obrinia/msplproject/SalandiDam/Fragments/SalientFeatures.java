/*
 * Shows the dam's descriptive details parsed from XML cached in shared preferences under
 * "salientFeatures". onCreateView binds eighteen TextViews, and onStart then calls
 * setFeaturesValues. setFeaturesValues parses the cached text with a SAX reader driven by
 * FeaturesHandler and copies each FeaturesData record's getters into the matching views. The views
 * must be bound before parsing, which holds because onCreateView runs before onStart. No network
 * request is made in this class.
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

import com.obrinia.msplproject.SalandiDam.FeaturesData;
import com.obrinia.msplproject.SalandiDam.FeaturesHandler;
import com.obrinia.msplproject.SalandiDam.R;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class SalientFeatures extends Fragment {
private static final String ARG_PARAM1 = "param1";
private static final String ARG_PARAM2 = "param2";
public static TextView gsc2;
/**
 * Each view is bound in onCreateView to the layout id of the same name without the trailing 1,
 * except damName, whose id matches exactly; renaming an id means changing both places.
 */
public TextView damName,cityName1,district1,state1,riverName1,damType1,purpose1,rbl1,ocl1,dsl1,frl1,rl1,mwl1,gsc1,
        typeSpillway1,lengthSpillway1,noCanal1,noSpillway1;
String response=null;
ArrayList<String> features  = new ArrayList<>();
String URL="http://reservoir-data.example/Db/DbSalandi/SalientFeatures.xml";
private String mParam1;
private String mParam2;
String lastUpdate;
private OnFragmentInteractionListener mListener;
/**
 * Use this factory method to create a new instance of
 * this fragment using the provided parameters.
 *
 * @param param1 Parameter 1.
 * @param param2 Parameter 2.
 * @return A new instance of fragment SalientFeatures.
 */
public static SalientFeatures newInstance(String param1, String param2) {
    SalientFeatures fragment = new SalientFeatures();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
}
public SalientFeatures() {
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
public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view= inflater.inflate(R.layout.fragment_salient_features, container, false);

    damName =(TextView) view.findViewById(R.id.damName);
    cityName1=(TextView) view.findViewById(R.id.cityName);
    district1=(TextView) view.findViewById(R.id.district);
    state1=(TextView) view.findViewById(R.id.state);
    riverName1=(TextView) view.findViewById(R.id.riverName);
    damType1=(TextView) view.findViewById(R.id.damType);
    purpose1=(TextView) view.findViewById(R.id.purpose);
    rbl1=(TextView) view.findViewById(R.id.rbl);
    ocl1=(TextView) view.findViewById(R.id.ocl);
    dsl1=(TextView) view.findViewById(R.id.dsl);
    frl1=(TextView) view.findViewById(R.id.frl);
    rl1=(TextView) view.findViewById(R.id.rl);
    mwl1=(TextView) view.findViewById(R.id.mwl);
    gsc1=(TextView)view.findViewById(R.id.gsc);
    typeSpillway1=(TextView)view.findViewById(R.id.typeSpillway);
    lengthSpillway1=(TextView)view.findViewById(R.id.lengthSpillway);
    noCanal1=(TextView)view.findViewById(R.id.noCanal);
    noSpillway1=(TextView)view.findViewById(R.id.noSpillway);

    return view;
}
@Override
public void onStart() {
    super.onStart();
    // Re-reads the cache every time the fragment starts, so features cached while it was stopped
    // show when it returns.
    setFeaturesValues();
}
public void setFeaturesValues() {

    try {
        SharedPreferences SharedPref1 =  getContext().getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        // The empty default applies when nothing is cached; parsing empty text throws, the
        // exception is logged, and the views are left unchanged.
        response = SharedPref1.getString("salientFeatures","");

        Log.w("AndroidParseXMLActivity", "Start");
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // With namespace awareness on, the reader fills the localName argument of the handler's
        // element callbacks.
        spf.setNamespaceAware(true);
        SAXParser sp = spf.newSAXParser();
        XMLReader xr = sp.getXMLReader();
        FeaturesHandler XMLHandler = new FeaturesHandler();
        xr.setContentHandler(XMLHandler);

        InputSource inStream = new InputSource();
        inStream.setCharacterStream(new StringReader(response));
        // parse runs synchronously on the thread that called onStart and fills the handler's list
        // before getFeaturesList reads it.
        xr.parse(inStream);


        ArrayList<FeaturesData> featuresList = XMLHandler.getFeaturesList();
        // Every record writes into the same views, so with several records only the last stays
        // visible, and with none nothing changes.
        for (int i = 0; i < featuresList.size(); ++i)
        {
            FeaturesData featuresData = featuresList.get(i);

            // String.valueOf turns each getter's result into text, whatever its declared type.
            damName.setText(String.valueOf(featuresData.getDamName()));
            cityName1.setText(String.valueOf(featuresData.getCity()));
            district1.setText(String.valueOf(featuresData.getDistrict()));
            state1.setText(String.valueOf(featuresData.getState()));
            riverName1.setText(String.valueOf(featuresData.getRiver()));
            damType1.setText(String.valueOf(featuresData.getDamType()));
            purpose1.setText(String.valueOf(featuresData.getPurpose()));
            rbl1.setText(String.valueOf(featuresData.getRbl()));
            ocl1.setText(String.valueOf(featuresData.getOcl()));
            dsl1.setText(String.valueOf(featuresData.getDsl()));
            frl1.setText(String.valueOf(featuresData.getFrl()));
            rl1.setText(String.valueOf(featuresData.getRl()));
            mwl1.setText(String.valueOf(featuresData.getMwl()));
            gsc1.setText(String.valueOf(featuresData.getGsc()));
            typeSpillway1.setText(String.valueOf(featuresData.getSpillwayType()));
            lengthSpillway1.setText(String.valueOf(featuresData.getLengthSpillway()));
            noCanal1.setText(String.valueOf(featuresData.getNoCanal()));
            noSpillway1.setText(String.valueOf(featuresData.getNoSpillway()));

        }

    }
    catch (Exception e) {
        // Any exception, including one thrown partway through the view updates, is only logged, so
        // some views may show new values while others keep old ones.
        Log.w("AndroidParseXMLActivity", e);
    }

}
public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Uri uri);
}
}
