/*
 * Login screen. If the "login" preference already reads "yes", it goes straight to Content.
 * Otherwise it checks the typed username and password against fixed values and, on a match, stores
 * that flag and opens Content. A clickable image opens the phone dialer with a preset number. An
 * intent carrying EXIT set to true makes the screen close itself.
 */
package com.obrinia.msplproject.SalandiDam;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{
ProgressBar pb;
    EditText un,pass;
    ImageView iv;
Button loginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pb=(ProgressBar)findViewById(R.id.progressBar);

        un=(EditText)findViewById(R.id.Username);
        pass=(EditText)findViewById(R.id.pass);
        iv=(ImageView)findViewById(R.id.call);
        iv.setOnClickListener(this);
        loginBtn=(Button)findViewById(R.id.button);
        loginBtn.setOnClickListener(this);
        // Checked here and again in onResume, so a launch carrying EXIT closes without showing the
        // form.
        if(getIntent().getBooleanExtra("EXIT", false)){
            finish();
        }

        pb.setVisibility(View.INVISIBLE);
        SharedPreferences sharedPref2 = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
       String logVal = sharedPref2.getString("login", "");
        // already logged in: go straight to the content screen
        if(logVal.equals("yes")) {

            // finish only marks the activity to close; the lines after it still run and start
            // Content.
            finish();
            Intent i = new Intent(getApplicationContext(), Content.class);
            startActivity(i);
            pb.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public  void onResume(){
        super.onResume();
                if(getIntent().getBooleanExtra("EXIT", false)){
                    finish();
                }
    }

    @Override
    public void onClick(View v) {
        // login button
        if(v==loginBtn){

            // A mismatch in either field is enough to reject; the comparison is exact, so case and
            // spaces count.
            if(!un.getText().toString().equals("damoperator") || !pass.getText().toString().equals("PASSWORD_PLACEHOLDER"))
            {
                Toast.makeText(getApplicationContext(), "Please correct Username And Password...!",
                        Toast.LENGTH_LONG).show();
            }

            else {

                SharedPreferences sharedPref2 = getApplicationContext().getSharedPreferences(
                        "MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sharedPref2.edit();
                editor2.putString("login", "yes");

                editor2.commit();
                finish();

                Intent i = new Intent(getApplicationContext(), Content.class);
                startActivity(i);
                pb.setVisibility(View.VISIBLE);
            }
        }
        // call button
        if(v==iv){

            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only fills in the dialer; the user still has to place the call.
            intent.setData(Uri.parse("tel:5550100"));
            startActivity(intent);
        }
    }
}
