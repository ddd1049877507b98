/*
 * Shows the video files saved under the app's Download/<app name>/Videos folder in a grid, newest
 * first, and lets the user select and delete them. A background AsyncTask fills the shared
 * statuses list, and after a delay a StatusAdapter is built over that list. The adapter reports
 * taps back through onSelectionChanged, which rebuilds selectedStatuses and shows or hides the
 * action bar. The delete and select-all handlers change both lists and then notify the adapter,
 * and a matching activity result reloads the folder and rebuilds the adapter.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.statuses;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.adapter.StatusAdapter;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.model.StatusModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class VideoStatusFragment extends Fragment implements StatusAdapter.SelectionListener {
    RelativeLayout emptyLayout;
    GridView gridView;
    LinearLayout actionLayout;
    LinearLayout deleteButton;
    CheckBox selectAllCheckBox;
    RelativeLayout loaderLayout;
    /**
     * Stays null until loadVideos finds the folder, so null means the folder was never found; the
     * selection and delete handlers call statuses.size() and assume a load has succeeded.
     */
    ArrayList<StatusModel> statuses = null;
    StatusAdapter adapter;
    /**
     * Used both as the expected request code and as the expected result code in onActivityResult.
     */
    int requestCode = 10;
    ArrayList<StatusModel> selectedStatuses = new ArrayList<>();

    /**
     * Replaces statuses with a new list only when the folder exists, otherwise leaving the
     * previous value (null on first load). It runs on a worker thread from LoadVideosTask and on
     * the main thread from onActivityResult.
     */
    public void loadVideos() {
        File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Download" + File.separator + getResources().getString(R.string.app_name) + "/Videos");
        if (file.isDirectory()) {
            statuses = new ArrayList<>();
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    // Reverse last-modified order puts the most recently changed file at grid
                    // position 0.
                    Arrays.sort(listFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                    for (int i = 0; i < listFiles.length; i++) {
                        statuses.add(new StatusModel(listFiles[i].getAbsolutePath()));
                    }
                }
            }
        }
    }

    public void startLoading() {
        new LoadVideosTask().execute();
    }

    @Override
    public void onSelectionChanged(View view, List<StatusModel> list) {
        // Rebuilt from the selected flags on every callback, so repeated taps never add the same
        // entry twice.
        selectedStatuses.clear();
        for (StatusModel statusModel : list) {
            if (statusModel.isSelected()) {
                selectedStatuses.add(statusModel);
            }
        }
        // For example, 3 of 3 selected checks the box and 2 of 3 unchecks it; this programmatic
        // change does not run the select-all logic because that listener ignores changes that are
        // not pressed.
        selectAllCheckBox.setChecked(selectedStatuses.size() == statuses.size());
        if (!selectedStatuses.isEmpty()) {
            actionLayout.setVisibility(View.VISIBLE);
            return;
        }
        // With an empty statuses list the check above would have set the box (0 == 0), so it is
        // forced off here whenever nothing is selected.
        selectAllCheckBox.setChecked(false);
        actionLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The adapter sees every result, whatever its codes, before the reload check below.
        adapter.handleActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == this.requestCode) {
            adapter.notifyDataSetChanged();
            loadVideos();
            if (statuses != null) {
                // A new adapter is needed because loadVideos replaces the list object, and the old
                // adapter would still show the old list.
                adapter = new StatusAdapter(this, statuses, this);
                gridView.setAdapter(adapter);
            }
            actionLayout.setVisibility(View.GONE);
            selectAllCheckBox.setChecked(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.nikkmy_status_fragment, viewGroup, false);
        loaderLayout = inflate.findViewById(R.id.loaderLay);
        emptyLayout = inflate.findViewById(R.id.emptyLay);
        gridView = inflate.findViewById(R.id.videoGrid);
        // onPreExecute runs at once inside execute and touches only loaderLayout, which is already
        // assigned; the other views are assigned before the one-second delay ends.
        startLoading();
        actionLayout =  inflate.findViewById(R.id.actionLay);
        deleteButton =  inflate.findViewById(R.id.deleteIV);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!selectedStatuses.isEmpty()) {
                    // The confirm text is bound to the negative button, so pressing it runs the
                    // deletion, while the other button only dismisses.
                    new AlertDialog.Builder(getContext()).setMessage(getResources().getString(R.string.delete_alert)).setCancelable(true).setNegativeButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ArrayList arrayList = new ArrayList();
                            // -1: nothing deleted yet, 0: a deletion failed, 1: all deletions so far succeeded
                            int outcome = -1;
                            for (StatusModel next : selectedStatuses) {
                                File file = new File(next.getPath());
                                // A file that is missing or cannot be deleted stays in statuses
                                // and sets outcome to 0.
                                if (file.exists() && file.delete()) {
                                    arrayList.add(next);
                                    // Once a failure has set outcome to 0, later successes keep it
                                    // at 0. For example, success then failure then success ends at
                                    // 0, and the error toast is shown.
                                    if (outcome == 0) {
                                        continue;
                                    }
                                    outcome = 1;
                                    continue;
                                }
                                outcome = 0;
                            }
                            // The whole selection is dropped, including entries whose deletion
                            // failed, though their selected flags on the models are left as they
                            // were.
                            selectedStatuses.clear();
                            Iterator it2 = arrayList.iterator();
                            while (it2.hasNext()) {
                                statuses.remove((StatusModel) it2.next());
                            }
                            adapter.notifyDataSetChanged();
                            if (outcome == 0) {
                                Toast.makeText(getContext(), getResources().getString(R.string.delete_error), Toast.LENGTH_SHORT).show();
                            } else if (outcome == 1) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                            }
                            actionLayout.setVisibility(View.GONE);
                            selectAllCheckBox.setChecked(false);
                        }
                    }).setPositiveButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                }
            }
        });
        selectAllCheckBox = inflate.findViewById(R.id.selectAll);
        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                boolean selectAll;
                // isPressed filters out the setChecked calls made from code, so only a user tap on
                // the box runs the select-all logic.
                if (!compoundButton.isPressed()) {
                    return;
                }
                selectedStatuses.clear();
                int i = 0;
                // If any status is still unselected, selectAll becomes true and everything gets selected,
                // whatever the new check state is. For example, with 2 of 3 selected, a tap
                // selects all 3. Only when all are already selected (or the list is empty) does
                // the new state isChecked decide.
                while (true) {
                    if (i >= statuses.size()) {
                        selectAll = isChecked;
                        break;
                    } else if (!statuses.get(i).selected) {
                        selectAll = true;
                        break;
                    } else {
                        i++;
                    }
                }
                if (selectAll) {
                    int j = 0;
                    while (j < statuses.size()) {
                        statuses.get(j).selected = true;
                        selectedStatuses.add(statuses.get(j));
                        j++;
                    }
                    // Forces the box on even if the tap unchecked it, matching the
                    // everything-selected state just applied.
                    selectAllCheckBox.setChecked(true);
                } else {
                    for (int j = 0; j < statuses.size(); j++) {
                        statuses.get(j).selected = false;
                    }
                    // selectedStatuses was already cleared at the top, so only the model flags and
                    // the action bar need resetting here.
                    actionLayout.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });
        return inflate;
    }

    /**
     * Loads the folder off the main thread, then builds the adapter and shows either the grid or
     * the empty view.
     */
    class LoadVideosTask extends AsyncTask<Void, Void, Void> {
        LoadVideosTask() {
        }

        @Override
        protected Void doInBackground(Void... voidArr) {
            // Writes statuses from the worker thread; the main thread reads it only after this
            // returns, in onPostExecute.
            loadVideos();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loaderLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // Waits 1000 ms before updateUi, so the loader stays visible at least that long; the
            // no-argument Handler posts to the looper of the current thread, which is the main
            // thread in onPostExecute.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    updateUi();
                }
            }, 1000);
        }

        private void updateUi() {
            if (statuses != null) {
                adapter = new StatusAdapter(VideoStatusFragment.this, statuses, VideoStatusFragment.this);
                gridView.setAdapter(adapter);
            }
            loaderLayout.setVisibility(View.GONE);
            ArrayList<StatusModel> arrayList = statuses;
            // The empty view covers both a missing folder (null list) and a folder with no files.
            if (arrayList == null || arrayList.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }
}
