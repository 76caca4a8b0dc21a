package com.brisarix.telmex.ui.mainview;

import android.support.v7.widget.Toolbar;

public interface IToolbarInteractions {
    void setupToolbar(Toolbar toolbar);
}
