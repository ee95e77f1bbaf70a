package com.evlavik.hytshipper.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evlavik.hytshipper.AppTestBase;
import com.evlavik.hytshipper.R;

import org.junit.Test;

public class MineJobsTest extends AppTestBase {

    /** J42: with an empty data index, About us fetches c=1018 and shows the version and ABOUT_AS_SHIPPER. */
    @Test
    public void aboutUsShowsVersionAndTextFromTheServer() {
        AboutUsActivity screen = start(AboutUsActivity.class, null);
        TextView content = screen.findViewById(R.id.aa_content_tv);
        waitUntil("the about text", () -> content.getText().length() > 0);
        assertTrue(content.getText().toString().contains("货源通为货主提供发货"));
        assertEquals("版本号：1.0", ((TextView) screen.findViewById(R.id.version_tv)).getText().toString());
    }
}
