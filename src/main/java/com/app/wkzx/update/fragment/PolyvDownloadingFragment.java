/*
 * Lists unfinished Polyv downloads in a ListView through DownloadingAdapter, with edit mode,
 * select-all, bulk delete and a start-all button. Records come from the Polyv SQLite helper, and
 * only those below 100 percent are kept. The downloads list is handed to the adapter's
 * constructor, and later changes here are followed only by a notify. Items the adapter reports
 * through its delete listener are passed to the host DownloadActivity's
 * getFinishedFragment().addDownload. initView runs from onActivityCreated, after onCreateView has
 * produced rootView, and must run before setEditMode or addDownload.
 */
package com.app.wkzx.update.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.app.wkzx.R;
import com.app.wkzx.update.adapter.DownloadingAdapter;
import com.app.wkzx.update.ui.DownloadActivity;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.FileUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;

import java.util.ArrayList;
import java.util.List;

public class PolyvDownloadingFragment extends Fragment {
    private List<PolyvDownloadInfo> downloads;
    private View rootView;
    private ListView listView;
    private RelativeLayout editLayout;
    private TextView cacheTotalText, deleteButton, downloadAllButton;
    private CheckBox selectAllBox;
    private DownloadingAdapter adapter;
    /**
     * Sum of getPercent across every record read, finished ones included; initView resets it
     * because filterUnfinished only adds to it.
     */
    private long downloadedBytes;
    public boolean isEditMode = false;

    /**
     * Clears every check and marks each record as editable or not before redrawing.
     */
    public void setEditMode(boolean mode) {
        isEditMode = mode;
        editLayout.setVisibility(mode ? View.VISIBLE : View.GONE);
        for (PolyvDownloadInfo downloadInfo : downloads) {
            downloadInfo.setChecked(false);
            downloadInfo.setEdit(mode);
        }
        adapter.notifyDataSetChanged();
    }

    private List<PolyvDownloadInfo> filterUnfinished(List<PolyvDownloadInfo> items) {
        if (items == null) {
            return null;
        } else {
            List<PolyvDownloadInfo> result = new ArrayList();
            for (PolyvDownloadInfo info : items) {
                long current = info.getPercent();
                long total = info.getTotal();
                downloadedBytes += current;
                // Uses the same percentage rule. For example, 300 of 1000 bytes gives 30 and is
                // kept, and a zero total gives 0 and is kept; only exactly 100 is dropped.
                int progress = total == 0 ? 0 : (int) (current * 100 / total);
                if (progress != 100) {
                    result.add(info);
                }
            }
            return result;
        }
    }

    /**
     * Sets the record at pos, then enables delete while any record is still checked.
     */
    private void setItemChecked(final int pos, boolean status) {
        boolean referenceValue = false;
        for (int i = 0; i < downloads.size(); i++) {
            if (i == pos) {
                downloads.get(i).setChecked(status);
            }
            if (downloads.get(i).isChecked()) {
                referenceValue = true;
            }
        }
        deleteButton.setEnabled(referenceValue);
    }

    private void setAllChecked(final boolean checked) {
        for (PolyvDownloadInfo info : downloads) {
            info.setChecked(checked);
        }
        adapter.notifyDataSetChanged();
        deleteButton.setEnabled(checked);
    }

    private void initView() {
        listView = rootView.findViewById(R.id.lv_download);
        editLayout = rootView.findViewById(R.id.ll_edit);
        deleteButton = rootView.findViewById(R.id.tv_download_del_start);
        selectAllBox = rootView.findViewById(R.id.cb_download_del_select_all);
        cacheTotalText = rootView.findViewById(R.id.use_cache_total);
        downloadedBytes = 0;
        downloads = new ArrayList<>();
        downloads.addAll(filterUnfinished(PolyvDownloadSQLiteHelper.getInstance(getContext()).getAll()));
        adapter = new DownloadingAdapter(downloads, getContext(), listView);
        adapter.setOnDeleteListener(new DownloadingAdapter.OnDownloadDeleteListener() {
            @Override
            public void onDownloadDeleted(PolyvDownloadInfo vinfo) {
                // getActivity is null when the fragment is detached, in which case the item is not
                // forwarded.
                DownloadActivity root = (DownloadActivity) getActivity();
                if (root != null) {
                    root.getFinishedFragment().addDownload(vinfo);
                }
            }
        });
        listView.setAdapter(adapter);
        // The ListView shows this view itself whenever the adapter reports no items.
        listView.setEmptyView(rootView.findViewById(R.id.ll_empty));
        downloadAllButton = rootView.findViewById(R.id.tv_downloadall);
        downloadAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.startUnfinishedDownloads();
            }
        });
        selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (downloads.size() > 0) {
                    setAllChecked(isChecked);
                } else {
                    selectAllBox.setChecked(false);
                }
            }
        });
        // Acts only when the clicked row view itself has the checkbox id; the adapter's
        // OnItemCheckedListener below is the other path to setItemChecked.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (view.getId() == R.id.polyv_down_cb) {
                    if (isEditMode) {
                        setItemChecked(i, ((CheckBox) view).isChecked());
                    }
                }
            }
        });
        adapter.setOnItemCheckedListener(new DownloadingAdapter.OnItemCheckedListener() {
            @Override
            public void onItemChecked(boolean isChecked, int position) {
                if (isEditMode) {
                    setItemChecked(position, isChecked);
                }
            }
        });
        // Unlike the finished list, this button does not check edit mode; only checked records are
        // removed.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloads.size() == 0) {
                    return;
                }
                AlertDialog dialog = new AlertDialog.Builder(getContext()).setMessage("是否要删除下载中的任务?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reverse order keeps the indices of unvisited records valid if removeAt
                        // shrinks the list.
                        for (int i = downloads.size() - 1; i >= 0; i--) {
                            if (downloads.get(i).isChecked()) {
                                adapter.removeAt(i);
                            }
                        }
                    }
                })
                        .setNegativeButton("取消", null).create();
                dialog.show();
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(DisplayUtils.getColor2(R.color.black));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(DisplayUtils.getColor2(R.color.black));
            }
        });
        updateStorageInfo();
    }


    /**
     * Appends without the progress filter and without refreshing the storage text.
     */
    public void addDownload(PolyvDownloadInfo item) {
        downloads.add(item);
        adapter.notifyDataSetChanged();
    }

    public void updateStorageInfo() {
        String externalStorageSize = AppUtils.getExternalStorageSize(getContext());
        String useStorage = FileUtils.formatFileSize(downloadedBytes);
        String content = String.format("已占内存%s,剩余空间%s", useStorage, externalStorageSize);
        cacheTotalText.setText(content);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.polyv_fragment_downloading, null);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the delete listener so the adapter stops calling into this fragment after it is
        // destroyed.
        adapter.setOnDeleteListener(null);
    }
}
