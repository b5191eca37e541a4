/*
 * Builds the two-level menu for an ExpandableListView from a list of group names and a map from
 * each group name to its entry names. Rows are plain TextViews made in code, and recycled rows are
 * reused. Group and entry positions are the list indexes. The marked entry is fixed by the two
 * positions given to the constructor, so moving the mark needs a new adapter. Each entry row has
 * its own click listener, which turns a tap into an in-app broadcast carrying the two positions;
 * group rows get no listener here.
 */
package kr.co.evnoto.wallpadconfig;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.evnoto.wallpadsupport.WpadScale;

/**
 * Adapter of MainActivity's slide-in menu: one row per group of arrayGroup and below it one row per
 * entry of arrayChild. The entry of the current screen (selectedChildIndex in expandedGroupPosition)
 * is marked. A tap on an entry sends the MENU_EVENT broadcast with groupPosition and childPosition,
 * which MainActivity.mWallPadAlertBR handles. A tap on a group row is left to the
 * ExpandableListView, which expands or collapses it; MainActivity's group click listener returns
 * false for exactly that.
 */
public class Menu_AdptMain extends BaseExpandableListAdapter {
    private static final String TAG = "Menu_AdptMain";

    /**
     * Row heights and text sizes in design-space pixels, converted by WpadScale when a row is
     * built. The left paddings of 30 and 70 are passed inline, so entries sit further right than
     * their group.
     */
    private static final int GROUP_ROW_HEIGHT = 90;
    private static final int CHILD_ROW_HEIGHT = 80;
    private static final int GROUP_TEXT_SIZE = 40;
    private static final int CHILD_TEXT_SIZE = 34;

    private final Context mContext;
    private final ArrayList<String> arrayGroup;
    private final HashMap<String, ArrayList<String>> arrayChild;
    /**
     * Both are fixed at construction; a value that matches no row, such as -1, leaves every row
     * unmarked.
     */
    private final int mSelectedGroupPosition;
    private final int mSelectedChildPosition;

    public Menu_AdptMain(Context context, ArrayList<String> arrayGroup, HashMap<String, ArrayList<String>> arrayChild, int expandedGroupPosition, int selectedChildIndex) {
        this.mContext = context;
        this.arrayGroup = arrayGroup;
        this.arrayChild = arrayChild;
        this.mSelectedGroupPosition = expandedGroupPosition;
        this.mSelectedChildPosition = selectedChildIndex;
        Log.d(TAG, "[Menu_AdptMain] group [" + expandedGroupPosition + "], child [" + selectedChildIndex + "]");
    }

    @Override
    public int getGroupCount() {
        return arrayGroup.size();
    }

    /** A group with no entry list has no rows below it. */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Entries are looked up by the group's name, so two groups with the same name share one
        // entry list.
        ArrayList<String> children = arrayChild.get(arrayGroup.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return arrayGroup.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return arrayChild.get(arrayGroup.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups: the first entry of every group is 0. Since hasStableIds
        // returns false, the list does not rely on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows use the taller height and larger bold text on a dark grey background, whether
        // expanded or not.
        TextView row = makeRow(convertView, GROUP_ROW_HEIGHT, 30, GROUP_TEXT_SIZE);
        row.setText((String) getGroup(groupPosition));
        row.setTextColor(Color.WHITE);
        row.setTypeface(Typeface.DEFAULT_BOLD);
        row.setBackgroundColor(0xFF222222);
        return row;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView row = makeRow(convertView, CHILD_ROW_HEIGHT, 70, CHILD_TEXT_SIZE);
        row.setText((String) getChild(groupPosition, childPosition));

        // 현재 화면 항목 표시
        if (groupPosition == mSelectedGroupPosition && childPosition == mSelectedChildPosition) {
            row.setTextColor(0xFFFFB400);
            row.setTypeface(Typeface.DEFAULT_BOLD);
            row.setBackgroundColor(0xFF3A3A3A);
        } else {
            // The plain style is set again here because a reused row may still carry the marked
            // colours and bold face.
            row.setTextColor(Color.WHITE);
            row.setTypeface(Typeface.DEFAULT);
            row.setBackgroundColor(Color.BLACK);
        }

        // A new listener is set on every bind, so a reused row always sends its current positions.
        // The row handles the tap itself rather than leaving it to the list.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMenuEvent(groupPosition, childPosition);
            }
        });
        return row;
    }

    /**
     * MainActivity switches the screen, or starts another group's app, when it receives this. The
     * broadcast stays inside this app.
     */
    private void sendMenuEvent(int groupPosition, int childPosition) {
        try {
            Log.d(TAG, "[sendMenuEvent] groupPosition [" + groupPosition + "], childPosition [" + childPosition + "]");
            Intent intent = new Intent("MENU_EVENT");
            intent.setPackage(mContext.getPackageName());
            intent.putExtra("groupPosition", groupPosition);
            intent.putExtra("childPosition", childPosition);
            mContext.sendBroadcast(intent);
        } catch (RuntimeException e) {
            // A failure while sending is only logged, and the tap then has no effect.
            LogUtil.errorLogInfo("", TAG, e);
        }
    }

    /**
     * A plain TextView row; sizes are in the 1280x800 design space. A reused row keeps the layout
     * params the list set on it: new ones would make the list attach a row it measured without
     * adding it to the window, and a tap on that row would never click.
     */
    private TextView makeRow(View convertView, int height, int paddingLeft, int textSize) {
        TextView row;
        // A null convertView fails this check too, so a position with nothing to reuse gets a new
        // row.
        if (convertView instanceof TextView) {
            row = (TextView) convertView;
        } else {
            row = new TextView(mContext);
            row.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            row.setSingleLine();
            // Only new rows get layout params, gravity and single-line mode, so the height passed
            // in takes effect only here.
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WpadScale.getHeight(height)));
        }
        // Padding and text size are applied on every call, whether the row is reused or not, in
        // pixels converted from the design space.
        row.setPadding(WpadScale.getWidth(paddingLeft), 0, 0, 0);
        row.setTextSize(TypedValue.COMPLEX_UNIT_PX, WpadScale.getHeight(textSize));
        return row;
    }
}
