/*
 * Lists the files of a document tree the user has granted, shows them in a selectable grid, and
 * saves or deletes the selected ones. onCreateView wires the views and, if a tree URI is already
 * stored in preferences, starts LoadStatusesTask. That task lists the tree through
 * loadTreeDocuments, sorts the files newest first, drops .nomedia entries and, after a one-second
 * delay, shows either the grid or the empty layout. The access button opens the system folder
 * picker, and onActivityResult persists the grant, stores the URI and reloads. Selection lives in
 * each StatusModel's selected flag and is mirrored in selectedStatuses, which the selection
 * callback, select-all, save, delete and refresh keep in step with the action bar and the
 * select-all box.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.statuses;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.storage.StorageManager;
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
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.adapter.StatusAdapter2;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.model.StatusModel;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils.AdsManager;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils.PreferenceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class StatusFragment extends Fragment implements StatusAdapter2.SelectionListener {

    /**
     * Models built from document URI strings. Each load replaces this list rather than clearing
     * it, and a new adapter is then built around the new list.
     */
    ArrayList<StatusModel> statuses = new ArrayList<>();
    GridView statusGrid;

    /**
     * Static and reassigned on every onCreateView, so it holds the context of the most recently
     * created view.
     */
    public static Context appContext;
    StatusAdapter2 adapter;
    /**
     * Created in onCreateView. downloadSelected reads its "interstitial" key, so a download must
     * not run before a view has been created.
     */
    private static AppConfig adConfig;
    LinearLayout actionLayout;
    LinearLayout downloadButton;
    LinearLayout deleteButton;
    CheckBox selectAllBox;
    /**
     * The models whose selected flag is set. onSelectionChanged and select-all rebuild it, and
     * delete, save and refresh empty it.
     */
    ArrayList<StatusModel> selectedStatuses = new ArrayList<>();
    RelativeLayout loaderLayout;
    RelativeLayout emptyLayout;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout accessButton;
    /**
     * Only the most recent load task is kept, so onDestroy can cancel just that one.
     */
    LoadStatusesTask loadTask;
    /**
     * Request code for the folder picker, kept apart from the 10/10 result that onActivityResult
     * handles separately.
     */
    int folderRequestCode = 101;

    /**
     * Old-style AsyncTask: onPreExecute and onPostExecute run on the main thread, and
     * doInBackground runs on a worker thread.
     */
    class LoadStatusesTask extends AsyncTask<Void, Void, Void> {
        DocumentFile[] documents;

        LoadStatusesTask() {

        }

        /**
         * Hides the grid, access button and empty layout behind the loader until showResults
         * decides what to show.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            StatusFragment.this.loaderLayout.setVisibility(View.VISIBLE);
            StatusFragment.this.statusGrid.setVisibility(View.GONE);
            StatusFragment.this.accessButton.setVisibility(View.GONE);
            StatusFragment.this.emptyLayout.setVisibility(View.GONE);
        }

        /**
         * Replaces statuses with a fresh list before listing. If loadTreeDocuments returns null,
         * the list stays empty and showResults shows the empty layout.
         */
        protected Void doInBackground(Void... params) {
            this.documents = null;
            StatusFragment.this.statuses = new ArrayList<>();
            this.documents = StatusFragment.this.loadTreeDocuments();
            if (this.documents == null) {
                return null;
            }
            // Newest files first
            Arrays.sort(this.documents, (first, second) -> Long.compare(second.lastModified(), first.lastModified()));
            // The .nomedia test is a substring match on the whole URI string, so any document
            // whose URI contains that text is skipped. Order after sorting is kept, e.g. files
            // modified at 200 and 100 are added in that order.
            for (int i = 0; i < this.documents.length; i++) {
                if (!this.documents[i].getUri().toString().contains(".nomedia")) {
                    StatusFragment.this.statuses.add(new StatusModel(this.documents[i].getUri().toString()));
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The Handler is created in onPostExecute on the main thread, so showResults also runs
            // there. The loader stays visible for at least one more second.
            new Handler().postDelayed(() -> LoadStatusesTask.this.showResults(), 1000);
        }

        /**
         * A new adapter is built only when the fragment is attached and the list is non-empty.
         * Otherwise the grid stays hidden from onPreExecute. The empty layout is toggled whether
         * or not the fragment is attached.
         */
        private void showResults() {
            if (StatusFragment.this.getActivity() != null) {
                if (!(StatusFragment.this.statuses == null || StatusFragment.this.statuses.size() == 0)) {
                    StatusFragment.this.adapter = new StatusAdapter2(StatusFragment.this, StatusFragment.this.statuses, StatusFragment.this);
                    StatusFragment.this.statusGrid.setAdapter(StatusFragment.this.adapter);
                    StatusFragment.this.statusGrid.setVisibility(View.VISIBLE);
                }
                StatusFragment.this.loaderLayout.setVisibility(View.GONE);
            }
            if (StatusFragment.this.statuses == null || StatusFragment.this.statuses.size() == 0) {
                StatusFragment.this.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                StatusFragment.this.emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null unless the stored tree URI resolves to an existing directory that is both
     * readable and writable. listFiles gives only the direct children of that directory.
     */
    private DocumentFile[] loadTreeDocuments() {
        String treeUri = PreferenceUtils.getGbWhatsappFolder(getActivity());
        System.out.println("Zorvin_treeUri" + treeUri);
        DocumentFile directory;
        DocumentFile tree = DocumentFile.fromTreeUri(requireActivity().getApplicationContext(), Uri.parse(treeUri));
        if (tree == null || (!tree.exists() || !tree.isDirectory() || !tree.canRead() || !tree.canWrite())) {
            return null;
        }
        directory = tree;
        return directory.listFiles();
    }

    // Encoded relative path of the statuses folder, used as the picker's initial location
    private String getStatusesPath() {
        System.out.println("Zorvin_is" + new File(Environment.getExternalStorageDirectory() + File.separator + "GBWhatsApp/Media" + File.separator + ".Statuses").isDirectory());
        new File(Environment.getExternalStorageDirectory() + File.separator + "GBWhatsApp/Media" + File.separator + ".Statuses").isDirectory();
        // The path is URL-encoded, with %2F standing for each slash, so it can be appended after
        // an encoded colon (%3A) in a document URI.
        return "GBWhatsApp%2FMedia%2F.Statuses";
    }

    /**
     * Opens the picker only when AdsManager.isAppInstalled reports the named package as installed.
     * Otherwise it shows a toast.
     */
    private void openFolderPicker(View view) {
        if (AdsManager.isAppInstalled(getActivity(), "com.gbwhatsapp")) {
            StorageManager storageManager = (StorageManager) getActivity().getSystemService(Context.STORAGE_SERVICE);
            String statusesPath = getStatusesPath();
            String initialUri;
            Intent intent;
            // On Android Q and later, the primary volume's own tree intent supplies a root URI,
            // and the code turns it into a document URI by replacing "/root/" with "/document/".
            // Below Q, the same document URI shape for the primary volume is built by hand. In
            // both cases the encoded path is appended after "%3A".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                initialUri = intent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString().replace("/root/", "/document/") + "%3A" + statusesPath;
            } else {
                intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                initialUri = "content://com.android.externalstorage.documents/document/primary%3A" + statusesPath;
            }
            // INITIAL_URI only sets where the picker starts. The user can still choose any folder,
            // and the chosen folder is what gets stored.
            intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialUri));
            // The persistable grant lets onActivityResult keep access to the chosen tree after a
            // restart.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            // The chosen tree comes back in onActivityResult under folderRequestCode.
            startActivityForResult(intent, this.folderRequestCode);
            return;
        }
        Toast.makeText(getActivity(), "Please Install GB WhatsApp For Download Status!!!!!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each call starts a new task. An earlier task that is still running is not cancelled here.
     */
    public void loadStatuses() {
        this.loadTask = new LoadStatusesTask();
        this.loadTask.execute();
    }

    /**
     * Rebuilds selectedStatuses from the adapter's list. The box is checked only when every model
     * is selected, e.g. 3 of 3. When nothing is selected, the box is unchecked and the action bar
     * hidden. These setChecked calls are ignored by onSelectAllChanged because the box is not
     * pressed.
     */
    @Override
    public void onSelectionChanged(View view, List<StatusModel> list) {
        this.selectedStatuses.clear();
        for (StatusModel next : list) {
            if (next.isSelected()) {
                this.selectedStatuses.add(next);
            }
        }
        this.selectAllBox.setChecked(this.selectedStatuses.size() == this.statuses.size());
        if (!this.selectedStatuses.isEmpty()) {
            this.actionLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.selectAllBox.setChecked(false);
        this.actionLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is passed to the adapter first, before the two cases below are checked.
        StatusAdapter2 statusAdapter = this.adapter;
        if (statusAdapter != null) {
            statusAdapter.handleActivityResult(requestCode, resultCode, intent);
        }
        // The 10/10 case reloads synchronously on the main thread, with no sorting and no delay.
        // The order therefore follows listFiles, and a new adapter is set even when the list is
        // empty.
        if (requestCode == 10 && resultCode == 10) {
            this.statuses = new ArrayList<>();
            DocumentFile[] documents = loadTreeDocuments();
            if (documents != null) {
                for (int i = 0; i < documents.length; i++) {
                    if (!documents[i].getUri().toString().contains(".nomedia")) {
                        this.statuses.add(new StatusModel(documents[i].getUri().toString()));
                    }
                }
            }
            this.adapter = new StatusAdapter2(this, this.statuses, this);
            this.statusGrid.setAdapter(this.adapter);
            this.actionLayout.setVisibility(View.GONE);
            this.selectAllBox.setChecked(false);
        }
        // Picker case: the returned tree URI is what later loads read through PreferenceUtils.
        if (requestCode == this.folderRequestCode && resultCode == Activity.RESULT_OK) {
            Uri data = intent.getData();
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(intent.getData());
            Log.e("onActivityResult: ", sb.toString());
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // If taking the grant fails it is only logged, and the URI is still stored.
                    requireActivity().getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("Zorvin_seturi" + data.toString());
            // A non-empty stored value is what onCreateView and refreshStatuses take as a sign
            // that a folder is available.
            PreferenceUtils.setGbWhatsappFolder(getActivity(), data.toString());
            loadStatuses();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.recent_fragmentnikk, viewGroup, false);
        appContext = getContext();
        // adConfig and appContext are static, so every instance shares the values set by the
        // latest onCreateView.
        adConfig = new AppConfig(appContext);
        this.loaderLayout = (RelativeLayout) inflate.findViewById(R.id.loaderLay);
        this.emptyLayout = (RelativeLayout) inflate.findViewById(R.id.emptyLay);
        this.statusGrid = (GridView) inflate.findViewById(R.id.WorkImageGrid);
        this.swipeRefresh = (SwipeRefreshLayout) inflate.findViewById(R.id.swipeToRefresh);
        this.swipeRefresh.setOnRefreshListener(() -> {
            refreshStatuses();
        });
        this.actionLayout = (LinearLayout) inflate.findViewById(R.id.actionLay);
        this.deleteButton = (LinearLayout) inflate.findViewById(R.id.deleteIV);
        this.deleteButton.setOnClickListener(view -> {
            confirmDelete(view);
        });
        this.downloadButton = (LinearLayout) inflate.findViewById(R.id.downloadIV);
        this.downloadButton.setOnClickListener(view -> {
            downloadSelected(view);
        });
        this.selectAllBox = (CheckBox) inflate.findViewById(R.id.selectAll);
        this.selectAllBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            onSelectAllChanged(compoundButton, isChecked);
        });
        this.accessButton = (LinearLayout) inflate.findViewById(R.id.sAccessBtn);
        this.accessButton.setOnClickListener(view -> {
            openFolderPicker(view);
        });
        // With no stored folder nothing loads here, and the grid is filled only after the picker
        // returns.
        if (!PreferenceUtils.getGbWhatsappFolder(getActivity()).equals("")) {
            loadStatuses();
        }
        return inflate;
    }

    /**
     * Clears the selected flag on each selected model and notifies the adapter so the grid redraws
     * unselected, then resets the selection UI and reloads. The refresh spinner is stopped even
     * when no folder is stored.
     */
    private void refreshStatuses() {
        if (!PreferenceUtils.getGbWhatsappFolder(getActivity()).equals("")) {
            for (StatusModel next : this.selectedStatuses) {
                ArrayList<StatusModel> arrayList = this.statuses;
                next.selected = false;
                arrayList.contains(Boolean.valueOf(false));
            }
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
            this.selectedStatuses.clear();
            this.selectAllBox.setChecked(false);
            this.actionLayout.setVisibility(View.GONE);
            loadStatuses();
        }
        this.swipeRefresh.setRefreshing(false);
    }

    /**
     * Does nothing when no file is selected. The "yes" text sits on the negative button, which
     * calls deleteSelected, and the "no" text on the positive button, which only dismisses.
     */
    private void confirmDelete(View view) {
        if (!this.selectedStatuses.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(getResources().getString(R.string.delete_alert)).setCancelable(true).setNegativeButton(getResources().getString(R.string.yes), (dialogInterface, i) -> {deleteSelected(dialogInterface, i);
            }).setPositiveButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).create().show();
        }
    }

    /**
     * outcome is -1 when nothing was tried, 1 while every delete succeeded and 0 once one failed.
     * Only models whose delete succeeded leave the list, and the toast follows the outcome.
     */
    private void deleteSelected(DialogInterface dialogInterface, int i) {
        ArrayList arrayList = new ArrayList();
        int outcome = -1;
        for (StatusModel next : this.selectedStatuses) {
            // Each model's path is treated as a single-document URI.
            DocumentFile file = DocumentFile.fromSingleUri(getActivity(), Uri.parse(next.getPath()));
            if (file.exists() && file.delete()) {
                arrayList.add(next);
                // Example with three selected files where the second delete fails: outcome goes
                // -1, 1, 0 and stays 0. Two models are removed and the error toast is shown.
                if (outcome == 0) {
                    continue;
                }
                outcome = 1;
                continue;
            }
            outcome = 0;
        }
        this.selectedStatuses.clear();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            // Removal from statuses goes through List.remove, which matches by equals.
            this.statuses.remove((StatusModel) it2.next());
        }
        this.adapter.notifyDataSetChanged();
        if (outcome == 0) {
            Toast.makeText(getContext(), getResources().getString(R.string.delete_error), Toast.LENGTH_SHORT).show();
        } else if (outcome == 1) {
            Toast.makeText(getActivity(), getResources().getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
        }
        this.actionLayout.setVisibility(View.GONE);
        this.selectAllBox.setChecked(false);
    }

    /**
     * With an "admob" interstitial config and an ad available, saving waits for the ad's onAdClosed()
     * callback; otherwise it saves at once. An exception on the ad path is logged and nothing is
     * saved.
     */
    private void downloadSelected(View view) {
        if (adConfig.getString("interstitial").equalsIgnoreCase("admob")) {
            try {
                // The ad is shown only when NikkFirstActivity allows an interstitial and one is
                // already loaded. Otherwise saving happens at once.
                if (NikkFirstActivity.shouldShowInterstitial() && NikkFirstActivity.admobInterstitial.isLoaded()) {
                    NikkFirstActivity.admobInterstitial.show();
                    // The listener is attached right after show(). Only onAdClosed leads to a
                    // save; the other callbacks do nothing.
                    NikkFirstActivity.admobInterstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            NikkFirstActivity.showAdmobInterstitial();
                            saveSelected();
                        }

                        @Override
                        public void onAdLeftApplication() {
                        }

                        @Override
                        public void onAdFailedToLoad(int arg0) {
                        }

                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdOpened() {
                        }
                    });
                } else {
                    saveSelected();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else{
            saveSelected();
        }
    }

    /**
     * Uses the same outcome scheme as deleteSelected, with i in place of outcome. A selected
     * document that is missing, or for which AdsManager.saveStatus returns false, sets i to 0, and
     * i never goes back to 1.
     */
    private void saveSelected() {
        if (!this.selectedStatuses.isEmpty()) {
            int i = -1;
            ArrayList arrayList = new ArrayList();
            for (StatusModel next : this.selectedStatuses) {
                if (DocumentFile.fromSingleUri(getActivity(), Uri.parse(next.getPath())).exists()) {
                    Log.e("again: ", new File(next.getPath()).getAbsolutePath());
                    if (AdsManager.saveStatus(getActivity(), next.getPath())) {
                        arrayList.add(next);
                        if (i == 0) {
                            continue;
                        }
                        i = 1;
                        continue;
                    }
                }
                i = 0;
            }
            // Saved models stay in the grid. Only their selected flag is cleared, followed by the
            // adapter refresh.
            this.selectedStatuses.clear();
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                StatusModel statusModel = (StatusModel) it2.next();
                ArrayList<StatusModel> arrayList2 = this.statuses;
                statusModel.selected = false;
                arrayList2.contains(Boolean.valueOf(false));
            }
            this.adapter.notifyDataSetChanged();
            if (i == 0) {
                Toast.makeText(getContext(), getResources().getString(R.string.save_error), Toast.LENGTH_SHORT).show();
            } else if (i == 1) {
                Toast.makeText(getActivity(), getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
            }
            this.actionLayout.setVisibility(View.GONE);
            this.selectAllBox.setChecked(false);
        }
    }

    /**
     * Acts only on user presses, so setChecked calls made elsewhere never re-enter here.
     */
    private void onSelectAllChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.isPressed()) {
            this.selectedStatuses.clear();
            // If any model is unselected, isChecked is forced to true. Only when all are already
            // selected does the box's new state decide. Example: with 2 of 3 selected, a tap
            // selects all 3. With 3 of 3 selected, a tap that unchecks the box clears every flag
            // and hides the action bar.
            for (int i = 0; i < this.statuses.size(); i++) {
                if (!this.statuses.get(i).selected) {
                    isChecked = true;
                    break;
                }
            }
            if (isChecked) {
                for (int i = 0; i < this.statuses.size(); i++) {
                    this.statuses.get(i).selected = true;
                    this.selectedStatuses.add(this.statuses.get(i));
                }
                this.selectAllBox.setChecked(true);
            } else {
                for (int i = 0; i < this.statuses.size(); i++) {
                    this.statuses.get(i).selected = false;
                }
                this.actionLayout.setVisibility(View.GONE);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Cancels only the latest load task, with interruption. showResults still checks getActivity
     * in case it runs later.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
        }
    }
}
