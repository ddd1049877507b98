/*
 * Lists the image files saved under the app's Downloads/Images folder in a grid, newest first, and
 * lets the user select and delete them. The listing runs on a background task: loadStatuses fills
 * statusList, then updateViews rebinds the grid and toggles the loader and empty panels. The
 * adapter reports selection through onSelectionChanged, which refreshes selectedList, the shared
 * state that the select-all box and the delete button both read and clear. Returning from a
 * launched activity with code 10 reloads the list and resets the selection bar.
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
import java.util.List;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class StatusImagesFragment extends Fragment implements StatusAdapter.SelectionListener {
  RelativeLayout loaderLayout, emptyLayout;
  ArrayList<StatusModel> statusList = new ArrayList<>();

  StatusAdapter adapter;

  GridView gridView;
  LinearLayout actionLayout, deleteButton;
  CheckBox selectAllCheckBox;
  /**
   * Compared against both the request code and the result code in onActivityResult, so a reload
   * only happens when both equal 10.
   */
  int requestCode = 10;
  ArrayList<StatusModel> selectedList = new ArrayList<>();

  public void loadStatuses() {
    // Resolves to the external storage root, then Downloads, then a folder named after the
    // app_name string, then Images.
    File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + getResources().getString(R.string.app_name) + "/Images");
    // Replaced, not cleared, so an adapter built earlier keeps its old list until a new adapter is
    // set. The new list is filled first, so a tap meanwhile reads a whole list.
    ArrayList<StatusModel> statusList = new ArrayList<>();
    if (file.isDirectory()) {
      File[] listFile = file.listFiles();
      if (listFile != null) {
        // Reverse last-modified order puts the most recently written file first in the grid.
        Arrays.sort(listFile, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        for (int i = 0; i < listFile.length; i++) {
          statusList.add(new StatusModel(listFile[i].getAbsolutePath()));
        }
      }
    }
    this.statusList = statusList;
  }

  public void startLoadTask() {
    new LoadStatusTask().execute(new Void[0]);
  }

  class LoadStatusTask extends AsyncTask<Void, Void, Void> {
    LoadStatusTask() {
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // onPreExecute runs on the calling thread inside execute, so loaderLayout must already be
      // bound before startLoadTask is called.
      loaderLayout.setVisibility(View.VISIBLE);

    }

    @Override
    protected Void doInBackground(Void... voidArr) {
      loadStatuses();
      return null;
    }

    @Override
    protected void onPostExecute(Void voidR) {
      super.onPostExecute(voidR);
      // The Handler is created on the main thread here, so updateViews runs there one second after
      // loading finishes. The loader stays visible for at least that long.
      new Handler().postDelayed(() -> updateViews(), 1000);
    }

    private void updateViews() {
      adapter = new StatusAdapter(StatusImagesFragment.this, statusList, StatusImagesFragment.this);
      gridView.setAdapter(adapter);
      loaderLayout.setVisibility(View.GONE);
      // Both the empty panel and the loader end hidden only when at least one file was found.
      if (statusList == null || statusList.size() == 0) {
        emptyLayout.setVisibility(View.VISIBLE);
      } else {
        emptyLayout.setVisibility(View.GONE);
      }

    }
  }

  @Override
  public void onSelectionChanged(View view, List<StatusModel> selectedList2) {
    // Rebuilt from scratch on each call, so selectedList mirrors exactly the models the adapter
    // reports as selected.
    selectedList.clear();
    for (StatusModel statusModel : selectedList2) {
      if (statusModel.isSelected()) {
        selectedList.add(statusModel);
      }
    }

    // With no statuses and no selection, 0 == 0 checks the box here, and the empty branch below
    // unchecks it again.
    selectAllCheckBox.setChecked(selectedList.size() == statusList.size());


    if (!selectedList.isEmpty()) {
      actionLayout.setVisibility(View.VISIBLE);
    } else {
      selectAllCheckBox.setChecked(false);
      actionLayout.setVisibility(View.GONE);

    }

  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    adapter.handleActivityResult(requestCode, resultCode, data);

    if (requestCode == this.requestCode && resultCode == this.requestCode) {
      adapter.notifyDataSetChanged();

      loadStatuses();
      adapter = new StatusAdapter(StatusImagesFragment.this, statusList, StatusImagesFragment.this);
      gridView.setAdapter(adapter);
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
    // Started before the select-all box is bound. This works because updateViews only touches the
    // grid and the two panels.
    startLoadTask();

    actionLayout = inflate.findViewById(R.id.actionLay);
    deleteButton = inflate.findViewById(R.id.deleteIV);
    deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!selectedList.isEmpty()) {
          new AlertDialog.Builder(getContext())
                  .setMessage(getResources().getString(R.string.delete_alert))
                  .setCancelable(true)
                  .setNegativeButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      // -1: nothing deleted yet, 0: a deletion failed, 1: all deletions so far succeeded
                      int result = -1;
                      ArrayList<StatusModel> tempSelectedList = new ArrayList<>();
                      for (StatusModel status : selectedList) {
                        File file = new File(status.getPath());
                        // Example with three files where the second cannot be deleted: result goes
                        // 1, then 0, then stays 0 via continue. The error toast shows, and only
                        // the first and third are removed from statusList.
                        if (file.exists() && file.delete()) {
                          tempSelectedList.add(status);
                          if (result == 0) {
                            continue;
                          }
                          result = 1;
                        } else {
                          result = 0;
                        }
                      }


                      selectedList.clear();

                      for (StatusModel statusModel : tempSelectedList) {
                        // remove drops the first element equal to each deleted model, so files
                        // that failed to delete stay in the grid.
                        statusList.remove(statusModel);
                      }

                      adapter.notifyDataSetChanged();

                      // The toast says whether any file failed, not a count of them.
                      if (result == 0) {
                        Toast.makeText(getContext(), getResources().getString(R.string.delete_error)
                                , Toast.LENGTH_SHORT).show();
                      } else if (result == 1) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.delete_success)
                                , Toast.LENGTH_SHORT).show();
                      }
                      actionLayout.setVisibility(View.GONE);
                      selectAllCheckBox.setChecked(false);
                    }
                  })
                  .setPositiveButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      dialog.dismiss();
                    }
                  })
                  .create().show();
        }
      }
    });
    selectAllCheckBox = inflate.findViewById(R.id.selectAll);
    selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ignores changes made by setChecked in code, such as the ones in onSelectionChanged and
        // the delete handler, so only a real tap runs this logic.
        if (!buttonView.isPressed()) {
          return;
        }
        selectedList.clear();
        // If any item is still unselected, every item becomes selected regardless of the box's new
        // state. Only when all items are already selected does unchecking clear them.
        boolean checked = isChecked;
        for (int i = 0; i < statusList.size(); i++) {
          if (!statusList.get(i).selected) {
            checked = true;
            break;
          }
        }
        if (checked) {
          for (int i = 0; i < statusList.size(); i++) {
            statusList.get(i).selected = true;
            selectedList.add(statusList.get(i));
          }

          // This is a programmatic call, so the isPressed guard keeps it from re-entering this
          // listener.
          selectAllCheckBox.setChecked(true);
        } else {
          // selectedList was already cleared above, so this branch only resets each model's flag.
          for (int i = 0; i < statusList.size(); i++) {
            statusList.get(i).selected = false;

          }

          actionLayout.setVisibility(View.GONE);
        }

        // Redraws the grid so every cell reflects the selected flags set above.
        adapter.notifyDataSetChanged();
      }
    });


    return inflate;
  }
}
