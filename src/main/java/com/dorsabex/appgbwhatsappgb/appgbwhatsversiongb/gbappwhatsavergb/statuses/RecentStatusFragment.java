/*
 * Shows status files from a storage folder that the user grants through the system document-tree
 * picker, in a grid where items can be selected, saved or deleted. Once a folder URI is stored,
 * loadStatuses runs LoadStatusesTask, which lists that folder off the main thread, sorts it newest
 * first and hands the result to a StatusAdapter2 after a one-second delay. The adapter reports
 * picks through onSelectionChanged, which fills selectedStatuses, and the save, delete and
 * select-all actions all work on that list and on statuses. requestFolderAccess opens the picker,
 * and onActivityResult keeps a persistable grant, stores the folder and reloads. The package name
 * and stored folder come from protected methods that a subclass can override.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.statuses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdListener;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.adapter.StatusAdapter2;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.model.StatusModel;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils.AdsManager;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils.PreferenceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each StatusAdapter2 built here gets this fragment as its selection listener, so adapter
 * selection changes arrive in onSelectionChanged.
 */
public class RecentStatusFragment extends Fragment implements StatusAdapter2.SelectionListener {

    public static Context appContext;
    GridView statusGrid;
    /**
     * Each reload assigns a new list here instead of clearing the old one.
     */
    ArrayList<StatusModel> statuses = new ArrayList<StatusModel>();
    StatusAdapter2 statusAdapter;
    LoadStatusesTask loadTask;
    LinearLayout actionLayout, downloadButton, deleteButton, accessButton;
    RelativeLayout loaderLayout, emptyLayout;
    CheckBox selectAllBox;
    SwipeRefreshLayout refreshLayout;
    /**
     * Subset of statuses the user has picked; it is rebuilt by onSelectionChanged and emptied
     * after each save, delete or refresh.
     */
    ArrayList<StatusModel> selectedStatuses = new ArrayList<>();
    /**
     * onActivityResult matches this code to recognise the folder picker's result.
     */
    int folderRequestCode = 101;
    /**
     * Built from appContext in onCreateView and read by downloadSelected to choose the ad path.
     */
    private static AppConfig adConfig;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.recent_fragmentnikk, container, false);

        appContext = getContext();

        adConfig = new AppConfig(appContext);

        loaderLayout = view.findViewById(R.id.loaderLay);
        emptyLayout = view.findViewById(R.id.emptyLay);
        statusGrid = view.findViewById(R.id.WorkImageGrid);

        refreshLayout = view.findViewById(R.id.swipeToRefresh);
        refreshLayout.setOnRefreshListener(this::refreshStatuses);

        actionLayout = view.findViewById(R.id.actionLay);
        deleteButton = view.findViewById(R.id.deleteIV);
        deleteButton.setOnClickListener((v) -> confirmDelete(v));

        downloadButton = view.findViewById(R.id.downloadIV);
        downloadButton.setOnClickListener((v) -> {
            downloadSelected(v);
        });

        selectAllBox = view.findViewById(R.id.selectAll);
        selectAllBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllChanged(buttonView, isChecked));

        accessButton = view.findViewById(R.id.sAccessBtn);
        accessButton.setOnClickListener(v -> requestFolderAccess(v));

        // With no stored folder nothing loads, and the user must first grant one through
        // accessButton.
        if (!getStoredFolder().equals(""))
            loadStatuses();

        return view;
    }

    private void requestFolderAccess(View v) {

        // The picker opens only when AdsManager.isAppInstalled accepts the package from
        // editionPackage; otherwise a toast is shown.
        if (AdsManager.isAppInstalled(getActivity(), editionPackage()))

        {

        String rootPath;
        Intent intent;
        StorageManager sm = (StorageManager) getActivity().getSystemService(Context.STORAGE_SERVICE);
        // A percent-encoded relative path that is appended after the volume prefix so the picker
        // starts inside the status folder.
        String targetFolderPath = getStatusFolderPath();


        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            StorageVolume volume = sm.getPrimaryStorageVolume();
            intent = volume.createOpenDocumentTreeIntent();
            Uri uri = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
            // Turns the root URI into a document URI plus an encoded colon and the folder path;
            // for a root ending in /root/primary the result ends in /document/primary%3A followed
            // by that path.
            rootPath = uri.toString().replace("/root/", "/document/") + "%3A" + targetFolderPath;
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            String scheme = "content://com.android.externalstorage.documents/document/primary%3A";
            rootPath = scheme + targetFolderPath;
        }

        // The initial URI is only a starting location, and onActivityResult stores whatever folder
        // the user actually chooses.
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(rootPath));
        // Read, write, persistable and prefix grants are requested so that onActivityResult can
        // keep the grant with takePersistableUriPermission.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        startActivityForResult(intent, folderRequestCode);
    }

else
    {
        Toast.makeText(getActivity(), "Please Install WhatsApp For Download Status!!!!!", Toast.LENGTH_SHORT).show();
        }
    }

    protected String getStatusFolderPath() {

        // Checks whether the newer status folder under Android/media exists; %2F in the returned
        // strings is the URL-encoded slash.
        String path1 = Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp" + File.separator + "Media" + File.separator + ".Statuses";
        File f = new File(path1);

        if (f.isDirectory()) {
            return "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
        } else {
            // Falls back to the folder at the storage root when the Android/media one is not a
            // directory.
            return  "WhatsApp%2FMedia%2F.Statuses";
        }
    }

    private void downloadSelected(View v) {

        // The ad is considered only when the interstitial config value equals admob, ignoring
        // case; any other value saves at once.
        if (adConfig.getString("interstitial").equalsIgnoreCase("admob")) {
            try {
                // Both the activity's display rule and a loaded ad are required; if either is
                // missing the save runs immediately.
                if (NikkFirstActivity.shouldShowInterstitial() && NikkFirstActivity.admobInterstitial.isLoaded()) {
                    NikkFirstActivity.admobInterstitial.show();
                    NikkFirstActivity.admobInterstitial.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            NikkFirstActivity.showAdmobInterstitial();
                            // On the ad path the save waits for the ad to close, so
                            // selectedStatuses must stay unchanged until then.
                            saveSelected();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                        }

                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdLeftApplication() {
                        }

                        @Override
                        public void onAdOpened() {
                        }

                    });
                } else {
                    saveSelected();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            saveSelected();
        }
    }

    private void saveSelected() {
        // Outcome flag: -1 while nothing has been tried, 1 while every save so far has succeeded,
        // 0 once any save fails. A later success never lifts 0 back to 1: ok, fail, ok gives 1, 0,
        // 0.
        int errCount = -1;

        if (!selectedStatuses.isEmpty()) {
            // Collects the statuses that were saved, so they can be deselected below.
            ArrayList<StatusModel> errorSavingStatus = new ArrayList<>();
            for (StatusModel status : selectedStatuses) {
                DocumentFile StatusFile = DocumentFile.fromSingleUri(getActivity(), Uri.parse(status.getPath()));
                // A status counts as saved only when its document still exists and
                // AdsManager.saveStatus reports success.
                if (StatusFile.exists() && AdsManager.saveStatus(getActivity(), status.getPath())) {
                    errorSavingStatus.add(status);
                    if (errCount == 0)
                        continue;
                    errCount = 1;
                } else {
                    errCount = 0;
                }
            }

            selectedStatuses.clear();
            for (StatusModel status : errorSavingStatus) {
                status.selected = false;
                statuses.contains(Boolean.FALSE);
            }

            statusAdapter.notifyDataSetChanged();

            // One toast for the whole batch: an error if any item failed, success only if all of
            // them succeeded.
            if (errCount == 0) {
                Toast.makeText(getContext(), getResources().getString(R.string.save_error), Toast.LENGTH_SHORT).show();
            } else if (errCount == 1) {
                Toast.makeText(getActivity(), getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
            }

            actionLayout.setVisibility(View.GONE);
            // This programmatic setChecked is not a press, so onSelectAllChanged ignores it.
            selectAllBox.setChecked(false);
        }
    }

    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {

        // Skips changes made by setChecked calls in this class, which fire the same listener
        // without a press.
        if (!buttonView.isPressed())
            return;

        selectedStatuses.clear();
        // Any unselected item forces select-all, and only when every item is already selected does
        // the box state decide. With 3 items and 1 selected, a tap selects all 3; with all 3
        // selected, unticking clears them.
        boolean selectAll = isChecked;
        for (int i = 0; i < statuses.size(); i++) {
            if (!statuses.get(i).selected) {
                selectAll = true;
                break;
            }
        }

        if (selectAll) {
            for (int i = 0; i < statuses.size(); i++) {
                statuses.get(i).selected = true;
                selectedStatuses.add(statuses.get(i));
            }
            // Re-ticks the box when the user unticked it while some items were still unselected.
            selectAllBox.setChecked(true);
        } else {
            for (int i = 0; i < statuses.size(); i++) {
                statuses.get(i).selected = false;
            }
            actionLayout.setVisibility(View.GONE);
        }

        statusAdapter.notifyDataSetChanged();
    }

    private void confirmDelete(View v) {
        if (!selectedStatuses.isEmpty()) {
            // The button labelled with R.string.yes is the negative button and runs
            // deleteSelected; the one labelled no only dismisses the dialog.
            AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                    .setMessage(getResources().getString(R.string.delete_alert))
                    .setCancelable(true)
                    .setNegativeButton(getResources().getString(R.string.yes), (dialog, which) -> deleteSelected(dialog, which))
                    .setPositiveButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            alertDialog.show();
        }
    }

    private void deleteSelected(DialogInterface dialog, int which) {
        // Uses the same flag rules as saveSelected: 0 if any delete failed, 1 if all succeeded, -1
        // if nothing was selected.
        int errCount = -1;

        ArrayList<StatusModel> errorDeletingStatus = new ArrayList<>();
        for (StatusModel status : selectedStatuses) {
            DocumentFile StatusFile = DocumentFile.fromSingleUri(getActivity(), Uri.parse(status.getPath()));
            // exists is checked first, so a document that is already gone counts as a failure.
            if (StatusFile.exists() && StatusFile.delete()) {
                errorDeletingStatus.add(status);
                if (errCount == 0)
                    continue;
                errCount = 1;
            } else {
                errCount = 0;
            }
        }

        selectedStatuses.clear();
        for (StatusModel status : errorDeletingStatus) {
            // Only deleted items leave the grid's list, and items that failed stay in place.
            statuses.remove(status);
        }

        statusAdapter.notifyDataSetChanged();

        if (errCount == 0) {
            Toast.makeText(getContext(), getResources().getString(R.string.delete_error), Toast.LENGTH_SHORT).show();
        } else if (errCount == 1) {
            Toast.makeText(getActivity(), getResources().getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
        }

        actionLayout.setVisibility(View.GONE);
        selectAllBox.setChecked(false);
    }

    private void refreshStatuses() {

        // Without a stored folder there is nothing to reload, but the spinner is still stopped
        // below.
        if (!getStoredFolder().equals("")) {
            for (StatusModel status : selectedStatuses) {
                status.selected = false;
                statuses.contains(Boolean.FALSE);
            }

            if (statusAdapter != null)
                statusAdapter.notifyDataSetChanged();

            selectedStatuses.clear();
            selectAllBox.setChecked(false);
            actionLayout.setVisibility(View.GONE);
            loadStatuses();
        }

        // Stops the swipe spinner at once, because LoadStatusesTask shows its own loader while it
        // runs.
        refreshLayout.setRefreshing(false);
    }

    /**
     * Each call starts a new task, and the field keeps only the latest one for onDestroy to
     * cancel.
     */
    public void loadStatuses() {
        loadTask = new LoadStatusesTask();
        loadTask.execute();
    }

    // load all statuses in background thread
    class LoadStatusesTask extends AsyncTask<Void, Void, Void> {

        /**
         * Null when the folder is unset or missing, or is not both readable and writable.
         */
        DocumentFile[] statusFiles;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loaderLayout.setVisibility(View.VISIBLE);
            statusGrid.setVisibility(View.GONE);
            accessButton.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... args) {

            statusFiles = null;
            // Replaces the fragment's list from the worker thread; the grid keeps its current
            // adapter until updateViews sets a new one.
            statuses = new ArrayList<>();

            statusFiles = getStatusFiles();

            // A null listing leaves statuses empty, so updateViews shows the empty view.
            if (statusFiles == null)
                return null;

            // Sorts newest first, so modified times 100, 300, 200 become 300, 200, 100.
            Arrays.sort(statusFiles, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));

            for (int i = 0; i < statusFiles.length; i++)
                if (!statusFiles[i].getUri().toString().contains(".nomedia"))
                    statuses.add(new StatusModel(statusFiles[i].getUri().toString()));

            return null;
        }

        /**
         * After completing background task
         */

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);


            // A Handler created here uses the main thread's looper, so updateViews runs on the UI
            // thread one second later.
            new Handler().postDelayed(this::updateViews, 1000);
        }

        private void updateViews() {
            // The grid and loader are touched only while the fragment is attached, since the
            // delayed call can run after the user leaves.
            if (getActivity() != null) {


                // A new adapter is built only when items were found; otherwise the grid stays
                // hidden from onPreExecute.
                if (statuses != null && statuses.size() != 0) {

                    statusAdapter = new StatusAdapter2(RecentStatusFragment.this, statuses, RecentStatusFragment.this);
                    statusGrid.setAdapter(statusAdapter);
                    statusGrid.setVisibility(View.VISIBLE);
                }

                loaderLayout.setVisibility(View.GONE);
            }

            // Runs even when the fragment is detached, and shows the empty view whenever no status
            // was found.
            if (statuses == null || statuses.size() == 0) {

                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }


    private DocumentFile[] getStatusFiles() {

        String subFolder = getStoredFolder();
        Uri treeUri = Uri.parse(subFolder);
        DocumentFile pickedFolder = DocumentFile.fromTreeUri(requireActivity().getApplicationContext(), treeUri);

        // Returns null unless the folder exists, is a directory and allows both reading and
        // writing.
        if (pickedFolder == null)
            return null;
        else if (pickedFolder.exists() && pickedFolder.isDirectory() && pickedFolder.canRead() && pickedFolder.canWrite())
            return pickedFolder.listFiles();
        else
            return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A cancelled task does not reach onPostExecute, so no adapter is built after destruction.
        if (loadTask != null)
            loadTask.cancel(true);
    }

    @Override
    public void onSelectionChanged(View view, List<StatusModel> selectedItem) {
        selectedStatuses.clear();
        for (StatusModel model : selectedItem)
            if (model.isSelected())
                selectedStatuses.add(model);

        // Checks the box only when every item is selected. This is not a press, so
        // onSelectAllChanged ignores it.
        selectAllBox.setChecked(selectedStatuses.size() == statuses.size());

        actionLayout.setVisibility(!selectedStatuses.isEmpty() ? View.VISIBLE : View.GONE);

        // Needed for an empty grid: with no statuses and no selection, 0 equals 0 and the line
        // above would tick the box.
        if (selectedStatuses.isEmpty())
            selectAllBox.setChecked(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the adapter first, whatever its request code.
        if (statusAdapter != null)
            statusAdapter.handleActivityResult(requestCode, resultCode, data);

        // Request and result code 10 rebuild the list directly on the main thread from the stored
        // folder and reset the selection UI.
        if (requestCode == 10) {
            if (resultCode == 10) {
                statuses = new ArrayList<>();
                DocumentFile[] files = getStatusFiles();

                for (int i = 0; i < files.length; i++) {
                    if (!files[i].getUri().toString().contains(".nomedia")) {
                        statuses.add(new StatusModel(files[i].getUri().toString()));
                    }
                }
                statusAdapter = new StatusAdapter2(this, statuses, this);
                statusGrid.setAdapter(statusAdapter);
                actionLayout.setVisibility(View.GONE);
                selectAllBox.setChecked(false);
            }
        }

        // Only a successful pick from requestFolderAccess replaces the stored folder.
        if (requestCode == folderRequestCode && resultCode == Activity.RESULT_OK) {
            Uri folderUri = data.getData();

            Log.e("onActivityResult: ", data.getData() + "");

            try {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // A persistable read and write grant keeps access to the tree after the app
                    // restarts, which the canRead and canWrite checks in getStatusFiles rely on.
                    requireActivity().getContentResolver().takePersistableUriPermission(folderUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The folder is stored before loading, because LoadStatusesTask reads it back through
            // getStoredFolder.
            storeFolder(folderUri.toString());
            loadStatuses();
        }
    }

    /** The package of the edition whose statuses this tab shows. */
    protected String editionPackage() {
        return "com.whatsapp";
    }

    /** The status folder that the user picked for this edition, or "". */
    protected String getStoredFolder() {
        // Read on every call; onCreateView and refreshStatuses load only when this is not empty.
        return PreferenceUtils.getWhatsappFolder(getActivity());
    }

    protected void storeFolder(String treeUri) {
        PreferenceUtils.setWhatsappFolder(getActivity(), treeUri);
    }
}
