/*
 * Shows a classroom's uploaded files in a list, lets users who are not students pick a file to
 * upload or delete an entry, and hands all network work to the hosting ActivityClassroom. When its
 * view is created the fragment asks the activity for the file list. Results come back through
 * uploadedFilesLoadedFromServer, addNewFile and deleteDocument, which all edit the shared
 * uploadedFileList and then notify the inner adapter. Picking a file goes through a system
 * chooser, and onActivityResult filters the chosen path by extension before passing it to the
 * activity's upload dialog. In demo mode no adapter is created, and those callbacks dereference
 * it, so they rely on the non-demo branch having run.
 */
package com.dralavik.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;
import com.dralavik.databinding.AdpUploadFileBinding;
import com.dralavik.databinding.FragmentClassroomHomeFileUploadsBinding;
import com.dralavik.ui.activity.ActivityClassroom;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;

import models.FilesUploaded;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.Methods;
import utils.PathUtil;

public class FragmentClassroomHomeFileUploads extends Fragment {
    private FragmentClassroomHomeFileUploadsBinding binding;
    /**
     * The constructor sets this, but onCreateView replaces it with getActivity(), so role and demo
     * flags are read from the attached activity.
     */
    private ActivityClassroom mContext;
    private AdapterUploadedFiles adapter;
    /**
     * Backing list that the adapter reads directly; each change here is followed by
     * notifyDataSetChanged so rows match list indexes.
     */
    private ArrayList<FilesUploaded> uploadedFileList = new ArrayList<>();

    public FragmentClassroomHomeFileUploads() {
    }

    public FragmentClassroomHomeFileUploads(ActivityClassroom context) {
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classroom_home_file_uploads, container, false);

        // The cast requires the host activity to be an ActivityClassroom; any other host throws
        // ClassCastException here.
        mContext = (ActivityClassroom) getActivity();


        if (mContext.isInDemo) {

            binding.tvDefaultText.setVisibility(View.VISIBLE);
            binding.btnUploadFile.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);

            binding.swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new AdapterUploadedFiles();
            binding.recyclerView.setAdapter(adapter);

            binding.btnUploadFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shoeChooseFileOption();
                }
            });

            // The list is only requested here and arrives later through
            // uploadedFilesLoadedFromServer, which is why the adapter is attached first.
            mContext.doCallforGetAllUploadedFiles();


            if (mContext.isStudent) {
                binding.btnUploadFile.setVisibility(View.GONE);
            }


            binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
            binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
            // The swipe gesture is disabled, so the spinner only moves when showProgressLoader or
            // hideProgressLoader is called.
            binding.swipeRefreshLayout.setEnabled(false);

        }

        return binding.getRoot();

    }

    private void shoeChooseFileOption() {
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select a file"), FIFLE_SELECTE_REQUEST_CODE);
    }


    /**
     * Removes only the first entry with a matching id and stops; an unknown id leaves the list
     * unchanged. Afterwards it scrolls to the last remaining row, for example position 2 when
     * three items are left.
     */
    public void deleteDocument(int fileId) {


        for (int i = 0; i < uploadedFileList.size(); i++) {
            if (uploadedFileList.get(i).getFileId() == fileId) {
                uploadedFileList.remove(i);
                adapter.notifyDataSetChanged();
                if (uploadedFileList.size() > 0) {
                    binding.recyclerView.smoothScrollToPosition(uploadedFileList.size() - 1);
                }

                break;
            }
        }

    }

    /**
     * A parse failure in the JSON response propagates to the caller before the list changes; on
     * success the new file is appended and immediately opened with its generated HTML.
     */
    public void addNewFile(String res, boolean displayHtml) throws JSONException, ParseException {
        uploadedFileList.add(new FilesUploaded(new JSONObject(res), displayHtml));
        adapter.notifyDataSetChanged();
        mContext.LoadLoaderImage(uploadedFileList.get(uploadedFileList.size() - 1).getFileGeneratedHTML());

    }

    public void showProgressLoader() {
        if (!binding.swipeRefreshLayout.isRefreshing()) {
            // setRefreshing is posted to the view's message queue instead of being called
            // directly.
            binding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.swipeRefreshLayout.setRefreshing(true);
                }
            });
        }

    }

    public void hideProgressLoader() {
        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The list is cleared first, so a response without a "files" array, or with a bad entry,
     * leaves it empty or holding only the entries parsed before the failure. The finally block
     * stops the spinner and refreshes the adapter in every case.
     */
    public void uploadedFilesLoadedFromServer(String res) {

        try {
            uploadedFileList.clear();
            JSONObject jsonObject = new JSONObject(res);
            JSONArray jsonArray = jsonObject.getJSONArray("files");
            for (int i = 0; i < jsonArray.length(); i++) {
                uploadedFileList.add(new FilesUploaded(jsonArray.getJSONObject(i), false));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            adapter.notifyDataSetChanged();

        }


    }


    /**
     * Matched in onActivityResult to recognise the result of the file chooser.
     */
    private final int FIFLE_SELECTE_REQUEST_CODE = 123;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, are ignored.
        if (requestCode == FIFLE_SELECTE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            try {
                Uri selectedImageUri = data.getData();
                // When no path is resolved, ext stays empty and the file falls through to the
                // unsupported-format toast.
                String selectedImagePath = PathUtil.getPath(mContext, selectedImageUri);

                String ext = "";
                // The extension keeps its dot and is lowercased. For example, "/x/Report.PDF" gives
                // ".pdf", which the lowercase check below accepts.
                if (selectedImagePath != null && selectedImagePath.length() > 0 && selectedImagePath.contains(".")) {
                    ext = selectedImagePath.substring(selectedImagePath.lastIndexOf(".")).toLowerCase(Locale.ROOT);
                }


                // Exact whitelist of extensions, so "notes.docx" or "slides.pptx" do not match and
                // show the toast.
                if (ext.equals(".jpg") || ext.equals(".jpeg") || ext.equals(".png") || ext.equals(".ppt") || ext.equals(".xls")
                        || ext.equals(".doc") || ext.equals(".rtf") || ext.equals(".pdf")) {
                    // The upload dialog opens only when a connection is reported; otherwise
                    // nothing more happens in this branch.
                    if (Methods.isConnectTointernet(mContext)) {
                        mContext.showDialogForUploadImage(selectedImagePath);
                    }
                } else {
                    Toast.makeText(mContext, "Selected file format not supported", Toast.LENGTH_SHORT).show();
                }


            } catch (Exception e) {
                // Any failure here, including a null data intent, is only logged.
                e.printStackTrace();
            }

        }
    }

    /**
     * Reads the fragment's uploadedFileList directly instead of keeping its own copy.
     */
    public class AdapterUploadedFiles extends RecyclerView.Adapter<AdapterUploadedFiles.ViewHolder> {


        @Override
        public AdapterUploadedFiles.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder((AdpUploadFileBinding)
                    DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_upload_file, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            holder.binding.tvTitle.setText(uploadedFileList.get(position).getFileName());
            holder.binding.imgFileExtension.setImageResource(uploadedFileList.get(position).getResIcon());
            holder.binding.tvDate.setText(uploadedFileList.get(position).getDateToShow());

            // The click listeners capture the position bound here; notifyDataSetChanged after each
            // list change rebinds the rows, which refreshes these positions.
            holder.binding.layCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.LoadLoaderImage(uploadedFileList.get(position).getFileGeneratedHTML());
                }
            });

            // Students get no delete button. Other users confirm in a dialog, and then both the
            // row position and the file id go to the activity.
            if (mContext.isStudent) {
                holder.binding.btnDelete.setVisibility(View.GONE);
            } else {
                holder.binding.btnDelete.setVisibility(View.VISIBLE);
                holder.binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Methods.Confirmation_Message(mContext, "Delete", "Are you sure you want to delete this?", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mContext.doCallForDeleteUploadedFile(position, uploadedFileList.get(position).getFileId());
                            }
                        });

                    }
                });
            }
        }


        @Override
        public int getItemCount() {
            return uploadedFileList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private AdpUploadFileBinding binding;

            public ViewHolder(AdpUploadFileBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
