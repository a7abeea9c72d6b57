/*
 * Shows a list of teachers from a TeacherAdapter built on the host activity and opens
 * TeacherInformetionActivity when a row is tapped. The list view is bound in onCreateView, so the
 * adapter and click listener can only be attached afterwards, in onActivityCreated.
 */
package com.ralteto.app.activities.activity.fragment.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.teacher.TeacherInformetionActivity;

import app.main.module.common.ui.home.teacher.TeacherAdapter;

public class Fragment_Teacher extends Fragment {
    @BindView(R.id.fragment_teacher_list)
    public ListView fragmentTeacherList;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Marks the lifecycle callback as completed in place of calling super, which the fragment
        // framework checks.
        mCalled = true;
        TeacherAdapter teacherAdapter = new TeacherAdapter(getActivity());
        fragmentTeacherList.setAdapter(teacherAdapter);
        fragmentTeacherList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The intent carries no extras and the tapped position and id are not read, so
                // every row opens the same screen.
                Intent intent = new Intent(getActivity(), TeacherInformetionActivity.class);
                getActivity().startActivity(intent);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = mArguments;
        if (arg != null) {
            arg.getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment__teacher, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
