/*
 * Reuses all of SyllabusFragment's view setup and its request, then replaces the title; this
 * relies on super.onCreateView having bound the inherited textViewTitle, so the two steps must
 * stay in this order.
 */
package com.galderen.oapsschool.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The student's exam listing (menu 18084): the syllabus screen under its own title.
 */
public class MarkSheetFragment extends SyllabusFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        textViewTitle.setText("Mark Sheet");
        return view;
    }
}
