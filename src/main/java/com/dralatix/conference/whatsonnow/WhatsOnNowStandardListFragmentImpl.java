/*
 * Supplies the data, row views and click targets for a list of events happening now, drawing on
 * the component it wraps. Rows come from the component's event DAO, filtered by the component's
 * time interval, and are shown as list-style event widgets. A tapped row becomes either an intent
 * or a fragment from the component, both carrying the row id under "ID". Empty-list text comes
 * from the localizer given to the constructor.
 */
package com.dralatix.conference.whatsonnow;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.powervote.smc2017.R;
import com.dralatix.adapter.QMCursorBaseAdapter2;
import com.dralatix.core.loader.helper.CursorListLoaderHelperImpl2;
import com.dralatix.core.loader.helper.ListAdapterLoaderHelper;
import com.dralatix.qmactivity.QMStandardListProvider;
import com.dralatix.qmactivity.detailwidget.adapter.WhatsOnWidgetCursorAdapter;
import com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMEventWidget;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.localization.L;
import com.dralatix.quickstart.localization.Localer;

public class WhatsOnNowStandardListFragmentImpl implements QMStandardListProvider<QMCursorBaseAdapter2, Cursor> {

    private Localer localer;
    /**
     * Every method except getPlaceholderDrawable dereferences this directly, so it must not be
     * null.
     */
    protected QMWhatsOnNowComponent component;

    public WhatsOnNowStandardListFragmentImpl(QMWhatsOnNowComponent component, Localer localer) {
        this.localer = localer;
        this.component = component;
    }

    @Override
    public ListAdapterLoaderHelper<QMCursorBaseAdapter2, Cursor> getLoaderHelper() {
        return new CursorListLoaderHelperImpl2();
    }

    @Override
    public Cursor getListData(Context ctx) {
        // The interval comes from the component on every call, so a reload uses its current value.
        return component.getEventDAO().getEventsWhatsOnNow(ctx, component.getPlusTimeInterval());
    }

    @Override
    public QMCursorBaseAdapter2 getListAdapter(Context ctx, Cursor cur) {
        QMStyleSheet styleSheet = component.getQMQuickEvent().getStyleSheet();
        // The LIST view type makes each row render as a list entry and not in another widget
        // layout.
        return new WhatsOnWidgetCursorAdapter(ctx,cur, component.getQMQuickEvent(), styleSheet, component.getEventDAO(), QMEventWidget.EventWidgetViewType.LIST);

    }

    @Override
    public Intent getOnListItemClickedIntent(Context ctx, int dataPosition,
                                             long id, Cursor c) {
        // Intent.putExtras merges the bundle into extras already on the component's detail intent,
        // adding the tapped row's id under "ID".
        Intent intent = component.getDetailIntent(ctx, null);
        Bundle bundle = new Bundle();
        bundle.putLong("ID", id);
        intent.putExtras(bundle);

        return intent;
    }
    
    @Override
    public Fragment getOnListItemClickedFragment(Context ctx, int dataPosition,
                                             long id, Cursor c) {
        Fragment frag = component.getDetailFragment(ctx, null);
        Bundle bundle = new Bundle();
        bundle.putLong("ID", id);
        // setArguments makes this one-key bundle the fragment's only arguments. A null from
        // getDetailFragment would throw here.
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public String getListHeaderMessage(Context ctx) {
        return localer.getString(L.LABEL_EMPTY_WHATS_ON_MESSAGE);
    }

    @Override
    public String getListTitle(Context ctx) {
        return localer.getString(L.LABEL_EMPTY_WHATS_ON_TITLE);
    }

    @Override
    public int getPlaceholderResourceId() {
        return R.drawable.bg_whats_on_now;
    }

    @Override
    public Drawable getPlaceholderDrawable(Context ctx) {
        // Returns null when no component is set, so the screen can still ask for a placeholder.
        return component == null ? null : component.getPlaceholderDrawable(ctx);
    }

    @Override
    public boolean providesOptionsMenu() {
        // Returns true even though the menu hooks below do nothing.
        return true;
    }
    
    @Override
    public boolean getRegisterForContextMenu() {
        return false;
    }

    @Override
    public boolean getOnContextItemSelected(Context ctx, MenuItem item, Cursor cur) {
        return false;
    }

    @Override
    public void getOnCreateContextMenu(Context ctx, ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo, Cursor cur) {
    }

    @Override
    public void getOnCreateOptionsMenu(Menu menu, MenuInflater menuInflater, Cursor cur) {
    }

    @Override
    public boolean getOnOptionsItemSelected(Context ctx, MenuItem item, Cursor cur) {
        return false;
    }



}
