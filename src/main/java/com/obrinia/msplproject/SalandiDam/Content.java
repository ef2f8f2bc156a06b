/*
 * Shows the dam data screen. On creation it starts a background download of three XML feeds and
 * caches each raw response in the "MyPref" preferences. Only after that task finishes does it
 * build the four tabs and hide the progress bar. The toolbar menu either restarts the screen to
 * fetch again, or clears the stored login flag and closes. After the download, the cached
 * salient-features XML is parsed with FeaturesHandler and its gross capacity text is written back
 * under "featureValue". The login screen reads the "login" key from the same preferences file.
 */
package com.obrinia.msplproject.SalandiDam;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obrinia.msplproject.SalandiDam.Fragments.Contact;
import com.obrinia.msplproject.SalandiDam.Fragments.GateOpening;
import com.obrinia.msplproject.SalandiDam.Fragments.Home;
import com.obrinia.msplproject.SalandiDam.Fragments.SalientFeatures;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class Content extends AppCompatActivity {
    ProgressBar pb;
    /**
     * Fetched in this order by DownloadDamData, with the results cached under homedata, gatedata
     * and salientFeatures respectively.
     */
    String URL = "http://dam-data.example/Db/DbSalandi/Current_Data_Dam.xml",
            URL1 = "http://dam-data.example/Db/DbSalandi/Current_Data_Gate.xml",
            URL2 = "http://dam-data.example/Db/DbSalandi/SalientFeatures.xml",
            xmlResponseString ;
    ViewPagerAdapter adapter;
    /**
     * Static so it can be reached without this activity instance; every time onCreate runs it is
     * pointed at the label in the current layout.
     */
    public static TextView lastUp;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting the task before the views are looked up still works: onPostExecute runs on the
        // main thread only after onCreate returns, so pb, viewPager and tabLayout are assigned by
        // then.
        new DownloadDamData().execute();
        setContentView(R.layout.activity_content);
        // This local variable shadows the toolbar field of the same name, which this line does not
        // set.
        Toolbar toolbar =(Toolbar)findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(null);
        toolbar.setTitle("SalandiDam Dam Automation");
        toolbar.inflateMenu(R.menu.menu);
        toolbar.setOnMenuItemClickListener(  new Toolbar.OnMenuItemClickListener() {

                                                 @Override
                                                 public boolean onMenuItemClick(MenuItem item) {
                                                     switch (item.getItemId()) {

                                                         case R.id.refresh:
                                                             finish(); // restart this activity to reload the data
                                                             // A fresh instance runs onCreate again, so the three
                                                             // feeds are downloaded again and the tabs are
                                                             // rebuilt.
                                                             Intent i = new Intent(getApplicationContext(), Content.class);
                                                             startActivity(i);
                                                             return true;

                                                         case R.id.exit:
                                                             SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(
                                                                     "MyPref", MODE_PRIVATE);
                                                             SharedPreferences.Editor editor = sharedPref.edit();
                                                             // Blanking login makes MainActivity's check for
                                                             // "yes" fail, so the next launch shows the login
                                                             // form again.
                                                             editor.putString("login", "");

                                                             // commit writes synchronously, so the cleared flag
                                                             // is saved before finish closes the screen.
                                                             editor.commit();
                                                             finish();
                                                             return true;

                                                     }

                                                     // Returning false for unhandled menu ids tells the
                                                     // toolbar the click was not consumed.
                                                     return false;
                                                 }
                                             }

        );


        pb=(ProgressBar)findViewById(R.id.progressBar3);
        // Stays visible until onPostExecute hides it, whether or not the download succeeded.
        pb.setVisibility(View.VISIBLE);

        lastUp=(TextView) findViewById(R.id.update_details1);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Tab order follows the addFragment calls: Home at position 0, Gate Opening 1, Salient
     * Features 2, Contact Us 3. Because this is called from onPostExecute, the tabs appear only
     * after the download task ends.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Home(),"Home");
        adapter.addFragment(new GateOpening(), "Gate Opening");
        adapter.addFragment(new SalientFeatures(), "Salient Features");
        adapter.addFragment(new Contact(), "Contact Us");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists, so index i in one matches index i in the
     * other. addFragment is the only method that grows them, so they stay the same length.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // An index outside 0 to getCount() minus 1 throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    // Downloads the dam, gate and features XML and caches it in the preferences
    class DownloadDamData extends AsyncTask<String,String,String> {
        String response = null,response1 = null,response2 = null;
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... arg0) {
            // When the device is offline nothing is fetched or written and response stays null.
            // Later, the previously cached XML, or the empty default, is what gets parsed.
            if(com.obrinia.msplproject.SalandiDam.Network.isNetworkConnected(getApplicationContext())) {

                // The three requests run one after another on this background thread, so the total
                // wait is the sum of the three.
                response = new xmlRequest().XMLUrlHttpRequest(URL);
                response1 = new xmlRequest().XMLUrlHttpRequest(URL1);
                response2 =  new xmlRequest().XMLUrlHttpRequest(URL2);
                SharedPreferences sharedPref2 = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPref2.edit();
                editor1.putString("homedata", response);
                Log.w("response____", response);
                editor1.putString("gatedata", response1);
                editor1.putString("salientFeatures", response2);
                // commit blocks until the values are written, which happens here off the UI thread
                // and before onPostExecute reads salientFeatures.
                editor1.commit();

            }
            return response;
        }

        @Override
        protected void onPostExecute(String ab) {
            // Runs on the main thread once doInBackground returns; the feature parse and store
            // happen before the fragments are created and attached.
            setFeaturesValue();
            pb.setVisibility(View.GONE);
            setupViewPager(viewPager);
            // Links the tab strip to the pager; the tab labels come from getPageTitle.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void onBackPressed() {finish();}

    private void setFeaturesValue() {
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // Needed because FeaturesHandler matches element names by localName, which a parser
            // without namespace support may leave empty.
            spf.setNamespaceAware(true);
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            try {
                // External entity resolution is switched off before the cached text is parsed.
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception ignored) {
                // the parser may not support these features
            }
            FeaturesHandler XMLHandler = new FeaturesHandler();

            xr.setContentHandler(XMLHandler);

            InputSource inStream = new InputSource();

            SharedPreferences sharedPref1 =getApplicationContext().getSharedPreferences(
                    "MyPref", MODE_PRIVATE);

            // The empty default means nothing was ever cached. Parsing an empty string throws a
            // SAXParseException, which the outer catch logs, leaving featureValue unchanged.
            String resp = sharedPref1.getString("salientFeatures","");

            inStream.setCharacterStream(new StringReader(resp));

            xr.parse(inStream);


            ArrayList<FeaturesData> featuresList = XMLHandler.getFeaturesList();
            // Each record overwrites the same featureValue key, so after the loop it holds the
            // last record's gross capacity; with no records the key keeps its old value.
            for (int i = 0; i < featuresList.size(); i++) {

                FeaturesData featuresData = featuresList.get(i);


                // A missing Gross_Capacity leaves gsc null, which String.valueOf turns into the
                // text "null".
                String fData = String.valueOf(featuresData.getGsc());

                SharedPreferences sharedPref2 =getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor =sharedPref2.edit();
                editor.putString("featureValue",fData);
                editor.commit();



            }

        } catch (Exception e) {

            // Any failure in parser setup, in parsing, or in number conversion inside
            // FeaturesHandler ends up here and is only logged.
            Log.w("errer", e);
        }
    }

}
