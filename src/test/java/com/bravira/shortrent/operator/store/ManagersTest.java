/*
 * Drives the permission-management screen using the shared StoreScreens steps, with every test
 * starting from openManagers: log in, open the Mine tab, tap its permission row. Rows are read by
 * adapter position in the "recyclerView" list. The tests check three things: the operator's row
 * comes first and has no delete button, the add form refuses each bad field with its own toast
 * until all pass, and a manager is removed only after the dialog is confirmed.
 */
package com.bravira.shortrent.operator.store;

import android.view.View;
import android.widget.TextView;

import com.bravira.shortrent.operator.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Permission management: the current store's managers with the operator first, adding and deleting. */
public class ManagersTest extends StoreScreens {

    /**
     * Checks the activity class name so that a tap which failed stops the test here rather than at
     * a later view lookup.
     */
    private void openManagers() throws Exception {
        openMine();
        app.tap("tv_permission_manage").settle(500);
        assertEquals("PermissionManageActivity", app.current().getClass().getSimpleName());
    }

    /**
     * row() settles 100 ms before asking the RecyclerView for the holder, so the row must already
     * be laid out at that position.
     */
    private String rowText(int position, int id) throws Exception {
        return ((TextView) row("recyclerView", position).findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsOperatorFirstThenManagers() throws Exception {
        openManagers();
        assertEquals(2, rows("recyclerView"));
        assertEquals("张伟", rowText(0, R.id.tv_item_name));
        assertEquals("经营人", rowText(0, R.id.tv_item_type));
        // The operator's row hides its delete button, while each manager row shows one.
        assertEquals(View.GONE, row("recyclerView", 0).findViewById(R.id.btn_item_delete_manager).getVisibility());
        assertEquals("王强", rowText(1, R.id.tv_item_name));
        assertEquals("管理人", rowText(1, R.id.tv_item_type));
        // The ID number is shown masked: 3 leading digits, 11 asterisks and the last 4 digits, 18
        // characters in all.
        assertEquals("身份证号:   110***********5678", rowText(1, R.id.tv_item_number));
        assertEquals(View.VISIBLE, row("recyclerView", 1).findViewById(R.id.btn_item_delete_manager).getVisibility());
    }

    @Test
    public void addRefusesBadIdAndPhoneThenAddsManager() throws Exception {
        openManagers();
        tapTitleRight("mTitleBar");
        assertEquals("AddManagerActivity", app.current().getClass().getSimpleName());
        // On an empty form the name is checked first. The next taps show the order: name, ID
        // number, phone, then the clash with the operator's phone.
        app.tap("btn_submit");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // last digit is not the check digit
        app.type("et_name", "李雷").type("et_idCard", "110105199505051234").type("et_phone", "13700137003").tap("btn_submit");
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // The ID now carries a valid check digit but the phone has only 10 digits, so the phone
        // check fails next.
        app.type("et_idCard", "110105199505051238").type("et_phone", "1370013700").tap("btn_submit");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // PHONE is the logged-in operator's own number. It is refused and the form stays open.
        app.type("et_phone", PHONE).tap("btn_submit");
        assertEquals("手机号不能与经营人号码一致", ShadowToast.getTextOfLatestToast());
        assertEquals("AddManagerActivity", app.current().getClass().getSimpleName());

        // A valid phone that differs from the operator's is accepted, and the form shows a success
        // dialog.
        app.type("et_phone", "13700137003").tap("btn_submit").settle(500);
        assertTrue(app.texts().toString(), app.texts().contains("添加管理员成功"));
        // Confirming the dialog returns to the list, where the new manager is appended as the
        // third row at position 2.
        app.tap("alert_button_0").settle(800);
        assertEquals("PermissionManageActivity", app.current().getClass().getSimpleName());
        assertEquals(3, rows("recyclerView"));
        assertEquals("李雷", rowText(2, R.id.tv_item_name));
        assertEquals("手机号:   13700137003", rowText(2, R.id.tv_item_phone));
    }

    @Test
    public void deleteAfterConfirmRemovesManager() throws Exception {
        openManagers();
        tapInRow("recyclerView", 1, "btn_item_delete_manager");
        assertTrue(app.texts().toString(), app.texts().contains("确定要删除该管理人吗?"));
        // Cancelling the confirm dialog leaves both rows in place.
        app.tap("alert_cancel").settle(300);
        assertEquals(2, rows("recyclerView"));
        tapInRow("recyclerView", 1, "btn_item_delete_manager");
        // Confirming removes the manager, so only the operator's row remains.
        app.tap("alert_button_0").settle(800);
        assertEquals(1, rows("recyclerView"));
        assertEquals("张伟", rowText(0, R.id.tv_item_name));
    }
}
