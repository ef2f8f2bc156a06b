/*
 * Fragment for the contact tab. Its view comes only from inflating fragment_contact, so what it
 * shows is whatever that layout declares.
 */
package com.obrinia.msplproject.SalandiDam.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrinia.msplproject.SalandiDam.R;

public class Contact extends Fragment {
public Contact() {
    // Required empty public constructor
}
/**
 * Passing false for attachToRoot leaves adding the view to the container to the fragment manager.
 */
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_contact, container, false);
}
}
