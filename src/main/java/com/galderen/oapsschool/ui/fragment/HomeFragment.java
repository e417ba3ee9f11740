/*
 * Home screen of four image buttons, each of which swaps the fragment shown in nav_host_fragment
 * for another screen: CalanderFragment, TransportFragment, AssignmentFragment or SyllabusFragment.
 * Each button gets its own anonymous listener that builds a new fragment instance on every tap.
 * Because each transaction is added to the back stack, pressing Back returns to this grid.
 */
package com.galderen.oapsschool.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galderen.oapsschool.R;
import com.galderen.oapsschool.ui.Transport.TransportFragment;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Inflated root, kept as a field; the button lookups below read from it.
     */
    private View root;

    public ImageButton attendance;
    public ImageButton assigment;
    public ImageButton syllabus;
    public ImageButton transport;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_home, container, false);

        attendance = root.findViewById(R.id.attendaclass);
        transport =  root.findViewById(R.id.transport);
        assigment =  root.findViewById(R.id.iv_assignment);
        syllabus =  root.findViewById(R.id.iv_syllabus);

        // replace removes whatever fragment currently sits in nav_host_fragment, and
        // addToBackStack(null) records the transaction without a name so Back undoes it.
        attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                CalanderFragment  calanderFragment = new CalanderFragment();
                getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment,calanderFragment).addToBackStack(null).commit();
            }
        });

        // Same pattern as the attendance button; the local variable shadows the TransportFragment
        // class name inside this method.
        transport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                TransportFragment  TransportFragment = new TransportFragment();
                getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment,TransportFragment).addToBackStack(null).commit();

            }
        });

        assigment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                AssignmentFragment  assignmentFragment = new AssignmentFragment();
                getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment,assignmentFragment).addToBackStack(null).commit();
            }
        });

        // Opens SyllabusFragment, which itself reads the stored menu id to choose between its
        // syllabus and feedback tables.
        syllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                SyllabusFragment  syllabusFragment = new SyllabusFragment();
                getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment,syllabusFragment).addToBackStack(null).commit();
            }
        });
        return root;
    }


    @Override
    public void onClick(View v) {

    }
}
