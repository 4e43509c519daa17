/*
 * Shows a bottom-anchored grid of 24 hourly slots, labelled 1:00 through 24:00, and reports which
 * ones the user picked. onCreate builds the slot list from the caller's earlier choices, marks the
 * matching slots selected, and gives TimeAdapter a deep copy of those choices as its selected
 * list. The adapter toggles slots on tap, allowing a single slot in mode 1 and up to four in mode
 * 2, and keeps its selected list in step with the slot flags. Cancel reports type 1 with no list,
 * commit reports type 2 with the adapter's list, and the dialog then dismisses.
 */
package com.torviza.carpooltravel.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.ToastUtil;

import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.find.bean.TimeSelectBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class TimeSelectDialog extends Dialog {

    private Context context;
    private TextView cancelView, commitView;
    private OnTimeSelectListener listener;

    private NoSlidingGridView timeGridView;
    TimeAdapter adapter;
    /**
     * 1 allows a single choice and 2 allows up to four; with any other value, taps change nothing.
     */
    private int selectMode;
    /**
     * Read only in onCreate, where buildTimes uses it. Its beans must carry timeIds from "1" to
     * "24".
     */
    private ArrayList<TimeSelectBean> selectedTimes;

    public TimeSelectDialog(Context context, int selectMode, ArrayList<TimeSelectBean> selectedTimes) {
        super(context, R.style.matisse_dialog_image_selector);
        this.context = context;
        this.selectMode = selectMode;
        this.selectedTimes = selectedTimes;
    }

    /**
     * Each slot's timeId is its hour as text, and its index is that hour minus one, which is how
     * earlier choices are matched: timeId "5" selects index 4, shown as 5:00. A timeId that is not
     * a number throws, and so does one outside 1 to 24. When the adapter exists, it also receives
     * a deep copy of the choices, or a cleared list if there were none.
     */
    private List<TimeSelectBean> buildTimes(ArrayList<TimeSelectBean> selectedTimes) {
        List<TimeSelectBean> timeList = new ArrayList<>();
        for (int i = 1; i < 25; i++) {
            TimeSelectBean selectBean = new TimeSelectBean();
            selectBean.setTimeId(i + "");
            selectBean.setTimeShow(i + ":00");
            selectBean.setSelected(false);
            timeList.add(selectBean);
        }

        if (selectedTimes != null && selectedTimes.size() > 0) {
            for (int i = 0; i < selectedTimes.size(); i++) {
                int selectedIndex = Integer.parseInt(selectedTimes.get(i).getTimeId()) - 1;
                timeList.get(selectedIndex).setSelected(true);
            }
        }
        if (adapter != null) {
            adapter.setSelectedList(selectedTimes);
        }
        return timeList;
    }


    public TimeSelectDialog.OnTimeSelectListener getListener() {
        return listener;
    }

    public void setListener(TimeSelectDialog.OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The window is pinned to the bottom at full width with wrapped height.
     * onWindowAttributesChanged is called so the edited attributes take effect.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time, null);
        cancelView = view.findViewById(R.id.tv_cancel);
        commitView = view.findViewById(R.id.tv_commit);
        timeGridView = view.findViewById(R.id.gv_time);

        setContentView(view);

        Window dialogWindow = getWindow();
        //获取dialog所在窗口
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.matisse_dialog_image_selector;
        onWindowAttributesChanged(lp);

        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);


        // The adapter must exist before buildTimes runs, so that buildTimes can give it the copied
        // selection.
        adapter = new TimeAdapter(context);
        timeGridView.setAdapter(adapter);
        adapter.setTimes(buildTimes(selectedTimes));

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 means cancelled and carries no list.
                listener.onSelected(1, null);
                dismiss();
            }
        });
        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 passes the adapter's own list, not the list given to the constructor;
                // this button closes the dialog only when a listener is set.
                if (getListener() != null) {
                    listener.onSelected(2, adapter.getSelectedList());
                    dismiss();
                }
            }
        });
    }

    class TimeAdapter extends BaseAdapter {
        private Context context;
        /**
         * setSelectedList replaces this with a deep copy. Restored entries are therefore copies,
         * not the beans in timeList, which is why removal in multi mode matches by timeId.
         */
        ArrayList<TimeSelectBean> selectedList = new ArrayList<>();
        private List<TimeSelectBean> timeList = new ArrayList<>();


        public TimeAdapter(Context context) {
            this.context = context;
        }

        /**
         * 返回深拷贝后的数据<br>
         */
        public <T> ArrayList<T> deepCopy(ArrayList<T> src) {
            // Round-trips the list through Java serialization, so each element must be
            // Serializable. On IOException or ClassNotFoundException the stack trace is printed
            // and null is returned.
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            try {
                ObjectOutputStream out = new ObjectOutputStream(byteOut);
                out.writeObject(src);
                ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
                ObjectInputStream in = new ObjectInputStream(byteIn);
                @SuppressWarnings("unchecked")
                ArrayList<T> dest = (ArrayList<T>) in.readObject();
                return dest;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;

        }

        public ArrayList<TimeSelectBean> getSelectedList() {
            return selectedList;
        }

        public void setTimes(List<TimeSelectBean> times) {
            if (times != null) {
                timeList.clear();
                timeList.addAll(times);
                notifyDataSetChanged();
            }
        }

        /**
         * A null list empties the current selection instead of replacing it.
         */
        public void setSelectedList(ArrayList<TimeSelectBean> list) {
            if (list != null) {
                selectedList = deepCopy(list);
            } else if (selectedList != null) {
                selectedList.clear();
            }
        }

        @Override
        public int getCount() {
            return timeList == null ? 0 : timeList.size();
        }

        @Override
        public Object getItem(int i) {
            return timeList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled through a ViewHolder tag, so the text, background and click
            // listener are all set again on every bind.
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_time, null);
                viewHolder = new ViewHolder();
                viewHolder.timeText = convertView.findViewById(R.id.tv_time);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.timeText.setText(timeList.get(position).getTimeShow());
            TextView timeText = viewHolder.timeText;
            if (timeList.get(position).isSelected()) {
                viewHolder.timeText.setBackgroundResource(R.color.color_dd7a35);
            } else {
                viewHolder.timeText.setBackgroundResource(R.color.white);
            }

            // A new listener is attached on each bind, capturing this position and this row's
            // TextView.
            viewHolder.timeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 单选模式
                    if (selectMode == 1) {
                        // Tapping the selected slot in single mode clears its flag and the
                        // selected list. Tapping any other slot clears every flag first, so at
                        // most one slot stays marked.
                        if (timeList.get(position).isSelected()) {
                            timeList.get(position).setSelected(false);
                            timeText.setBackgroundResource(R.color.white);
                            // The full refresh after the direct background change also repaints
                            // the row that was selected before.
                            notifyDataSetChanged();
                            if (selectedList != null) {
                                selectedList.clear();
                            }
                        } else {
                            for (int i = 0; i < timeList.size(); i++) {
                                timeList.get(i).setSelected(false);
                            }
                            timeList.get(position).setSelected(true);
                            timeText.setBackgroundResource(R.color.color_dd7a35);
                            notifyDataSetChanged();
                            if (selectedList != null) {
                                selectedList.clear();
                                selectedList.add(timeList.get(position));
                            }
                        }
                    } else if (selectMode == 2) { //多选模式
                        if (timeList.get(position).isSelected()) {
                            timeList.get(position).setSelected(false);
                            timeText.setBackgroundResource(R.color.white);
                            notifyDataSetChanged();
                            if (selectedList != null && selectedList.size() > 0) {
                                // Walks backwards so that a removal does not skip the next entry,
                                // and removes every entry with the tapped timeId, whether it is
                                // the tapped bean itself or an earlier copy.
                                for (int i = selectedList.size() - 1; i >= 0; i--) {
                                    if (TextUtils.equals(timeList.get(position).getTimeId(),
                                            selectedList.get(i).getTimeId())) {
                                        selectedList.remove(i);
                                    }
                                }
                            }
                        } else {
                            // The size is checked before adding: with four entries already chosen,
                            // a fifth tap shows the toast and changes nothing, which caps the
                            // selection at four.
                            if (selectedList.size() > 3) {
                                ToastUtil.show("最多只能选择4个");
                                return;
                            }
                            timeList.get(position).setSelected(true);
                            selectedList.add(timeList.get(position));
                            timeText.setBackgroundResource(R.color.color_dd7a35);
                            notifyDataSetChanged();
                        }
                    }

                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView timeText;
        }
    }


    /**
     * type is 1 for cancel, with a null list, and 2 for commit.
     */
    public interface OnTimeSelectListener {
        void onSelected(int type, ArrayList<TimeSelectBean> list);
    }

}
