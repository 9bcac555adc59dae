/*
 * Shows one session. initData loads it through the component's DAO by the row id in the "ID"
 * argument. bindContents writes its title and its times and place into two text rows, but only if
 * the row was found. styleViews applies the stylesheet, and onDestroy releases the loaded row.
 */
package com.dralatix.conference.whatsonnow.view;

import android.os.Bundle;
import android.widget.TextView;

import com.dralatix.conference.whatsonnow.QMWhatsOnNowComponent;
import com.dralatix.conference.whatsonnow.model.QMEvent;
import com.dralatix.utility.TextUtility;
import com.powervote.smc2017.R;

/**
 * A session's details: title, times and place. The session is the one whose row id the "ID"
 * argument gives.
 */
public class QMEventDetailsFragment extends com.dralatix.qmactivity.QMFragment {

    private QMEvent mEvent;

    @Override
    protected int getFragmentLayout() {
        return R.layout.event_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Bundle.getLong returns 0 when "ID" is absent, and the lookup then runs with that value.
        mEvent = ((QMWhatsOnNowComponent) qmComponent).getEventDAO().init(getArguments().getLong("ID"));
    }

    @Override
    protected void bindContents() {
        // The guard matters because getTimeAndPlace calls substring on the start and end times,
        // which are null when no row loaded.
        if (mEvent.exists()) {
            TextUtility.setText((TextView) mView.findViewById(R.id.multiTextRow1), mEvent.getTitle());
            TextUtility.setText((TextView) mView.findViewById(R.id.multiTextRow2), mEvent.getTimeAndPlace());
        }
    }

    @Override
    protected void styleViews() {
        mView.setBackgroundColor(styleSheet.getBackgroundColor());
        // The title is drawn bold and four units larger than the stylesheet's default text size.
        TextUtility.setTextStyle((TextView) mView.findViewById(R.id.multiTextRow1), styleSheet.getDefaultTextSize() + 4,
                styleSheet.getTitleColor(), android.graphics.Typeface.BOLD);
        TextUtility.setTextStylePrimary((TextView) mView.findViewById(R.id.multiTextRow2), styleSheet);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mEvent stays null if initData never ran, so the release is guarded.
        if (mEvent != null) {
            mEvent.invalidate();
        }
    }
}
