/*
 * Fills in the driving-school sign-up form and commits it, then checks what reaches StubServer's
 * DrivingApi, the toasts shown and the screen started afterwards. Before each activity is built,
 * the school's course list is put in Hawk and the school id in the intent. ID photos go through a
 * gallery pick and a crop, and the tests feed both answers back by hand. The picked picture is a
 * real PNG written where a registered MediaStore provider says it lives. Answers are awaited by
 * polling: the main looper is idled and the test sleeps 20 ms, for up to 250 rounds.
 */
package com.syvolor.consumer.drivingtraining.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.drivingtraining.model.CourseListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.DrivingApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignUpNameActivityTest {

    private SignUpNameActivity activity;

    /** The device's media store: Robolectric's, which also deletes the rows a selection names (as MediaStore does). */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Robolectric's fake media provider; every call below is forwarded to it except delete.
         */
        private final FakeMediaProvider media = new FakeMediaProvider();

        @Override
        public boolean onCreate() {
            // The fake needs a context before it can answer, so it is given this provider's
            // context.
            media.attachInfo(getContext(), null);
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return media.query(uri, projection, selection, args, sort);
        }

        @Override
        public String getType(Uri uri) {
            return media.getType(uri);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return media.insert(uri, values);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int deleted = 0;
            // Finds the ids of the rows that match the selection, then deletes each row through
            // its own id URI and adds up the counts. A selection that matches nothing deletes 0
            // rows.
            try (Cursor c = media.query(uri, new String[]{MediaStore.MediaColumns._ID}, selection, args, null)) {
                while (c.moveToNext()) {
                    deleted += media.delete(ContentUris.withAppendedId(uri, c.getLong(0)), null, null);
                }
            }
            return deleted;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return media.update(uri, values, selection, args);
        }
    }

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
        // Registers the provider under MediaStore's authority, so the app's content resolver calls
        // on media URIs reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // Granted up front so the storage and camera permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private void open(String orgId, List<CourseListBean> courses) {
        // The course list goes into Hawk before the activity is built, so it is already there when
        // the activity sets up.
        Hawk.put("com.syvolor.consumer.driving.lesson.list", courses);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpNameActivity.class)
                .putExtra("com.syvolor.consumer.driving.orgId", orgId);
        activity = Robolectric.buildActivity(SignUpNameActivity.class, intent).setup().get();
    }

    /**
     * Clicks a view, runs what the click posted on the main looper, and returns the activity the
     * click started, or null if it started none.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls the label up to 250 times, idling the main looper and sleeping 20 ms each round, for
     * about 5 s in all. It returns without failing when time runs out, so callers must assert the
     * text themselves.
     */
    private void waitFor(int label, String text) throws Exception {
        for (int i = 0; i < 250 && !text.equals(text(label)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A picture in the device's gallery (MediaStore), as a gallery app hands it out. */
    private static Uri galleryPicture(String name) throws Exception {
        // Inserts an image row, then writes a 40×30 PNG to the file path the provider put in the
        // DATA column, so reading the content URI gives real image bytes.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            File file = new File(c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA)));
            // The provider names a path whose directory may not exist yet.
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return uri;
    }

    /** An ID photo picked in the gallery and cropped: the answers of the gallery and of the crop app. */
    private void photo(int button, int label, String name) throws Exception {
        // Opens the photo source dialog, then picks the album from it.
        click(button);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPhotoAlbum).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Answers the gallery request with the picture's content URI.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(galleryPicture(name)));
        // The gallery answer makes the activity ask for a crop next.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // An empty OK intent is the whole answer to the crop request.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(label, "上传成功");
    }

    @Test
    public void signUpWithIdPhotosReachesTheSchool() throws Exception {
        // Uses the course list of the first school in the main page answer, fetched from
        // StubServer through ApiClient.
        open("ORG001", ApiClient.getInstance().getDrivingMainPage().blockingFirst().getData().get(0).getCourseList());
        // This course list shows the VIP class choice.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llSignNameTeachTypeVip).getVisibility());
        type(R.id.edtSignNameStudentName, "张伟");
        type(R.id.edtPhoneNumber, "13800138001");
        // Ticks the agreement; without it, a commit stops at the first check.
        click(R.id.rlSignNameAgreeSelectorContainer);

        photo(R.id.imgUploadIDCardPositive, R.id.tvSignNameUploadIDCardPositiveLabel, "front.png");
        photo(R.id.imgUploadIDCardNegative, R.id.tvSignNameUploadIDCardNegativeLabel, "back.png");
        assertEquals("上传成功", text(R.id.tvSignNameUploadIDCardNegativeLabel));

        // Drains the requests the photo flow started, so the next started activity read after the
        // commit belongs to the commit.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the gallery and crop requests
        }
        Intent accepted = click(R.id.btnSignNameCommit);
        // The accept screen starts once the sign-up answer is back, so it is polled for up to 250
        // rounds of 20 ms.
        for (int i = 0; i < 250 && accepted == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            accepted = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(AcceptStatusActivity.class.getName(), accepted.getComponent().getClassName());
        assertEquals("报名成功，安达驾校将尽快与您联系", ShadowToast.getTextOfLatestToast());
        // DrivingApi records each sign-up body, and each upload keyed by its URL; the back photo's
        // URL must be one it received.
        JsonObject signUp = DrivingApi.signUps.get(0);
        assertEquals("张伟", signUp.get("name").getAsString());
        assertEquals("31", signUp.get("learnType").getAsString());
        assertEquals("贵宾班", signUp.get("teachType").getAsString());
        assertTrue(DrivingApi.uploads.containsKey(signUp.get("backUrl").getAsString()));
    }

    /**
     * A course with only the three fields these tests vary.
     */
    private static CourseListBean course(String cert, String kind, String classKind) {
        CourseListBean c = new CourseListBean();
        c.setCertKindDicName(cert);
        c.setCertKindName(kind);
        c.setClassKind(classKind);
        return c;
    }

    /**
     * Resets the toasts first, so a commit that shows no toast returns null instead of an earlier
     * message.
     */
    private String commit() {
        ShadowToast.reset();
        click(R.id.btnSignNameCommit);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void signUpChecksItsInputInOrder() {
        List<CourseListBean> courses = Arrays.asList(course("C1", "手动挡", "普通班"));
        // With an empty school id, the agreement is checked before the id.
        open("", courses);
        assertEquals("请先同意服务须知", commit());
        click(R.id.rlSignNameAgreeSelectorContainer);
        assertEquals("orgId不能为空", commit());

        // This is a new activity, so the agreement is ticked again before the later checks.
        open("ORG001", courses);
        click(R.id.rlSignNameAgreeSelectorContainer);
        assertEquals("姓名不能为空!", commit());
        type(R.id.edtSignNameStudentName, "Tom");
        assertEquals("联系电话不能为空", commit());
        type(R.id.edtPhoneNumber, "123");
        assertEquals("请输入正确的手机号", commit());
        type(R.id.edtPhoneNumber, "13800138001");
        // The name's format is checked only after the phone: "Tom" passes the empty check, but
        // fails here once the phone is valid.
        assertEquals("请输入正确的姓名", commit());
        type(R.id.edtSignNameStudentName, "张伟");
        type(R.id.edtUploadIDCard, "12345");
        assertEquals("请输入正确的身份证号码", commit());
        type(R.id.edtUploadIDCard, "320102198810203326"); // born in October
        // A well-formed 18-digit number passes on to the photo check.
        assertEquals("正面照未上传", commit());
        type(R.id.edtUploadIDCard, "");
        // An empty ID number skips the format check and still stops at the missing front photo.
        assertEquals("正面照未上传", commit());
        // None of these commits reached the server.
        assertTrue(DrivingApi.signUps.isEmpty());
    }

    @Test
    public void courseChoicesFollowTheSchoolsCourses() {
        // two licence kinds and one class kind; the explanation follows the chosen kind
        open("ORG001", new ArrayList<>(Arrays.asList(course("C1", "手动挡", "普通班"), course("C2", "自动挡", "普通班"))));
        // Two courses show the C2 choice and the normal class; the VIP class stays hidden because
        // neither course has it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llSignNameLearnTypeC2).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llSignNameTeachTypeNormal).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llSignNameTeachTypeVip).getVisibility());
        assertEquals("自动挡", text(R.id.tvCertKindName2));
        // The explanation first follows the first course, C1, and switches to C2 once that choice
        // is clicked.
        assertEquals("C1普通班便宜", text(R.id.classExplain));
        click(R.id.llSignNameLearnTypeC2);
        assertEquals("C2普通班便宜", text(R.id.classExplain));
    }

    @Test
    public void idNumberValidityAndAddressStandInForThePhotos() throws Exception {
        // With a single course and no photos taken, the ID number, its validity and the address
        // are filled in instead.
        open("ORG002", Arrays.asList(course("C2", "自动挡", "贵宾班")));
        type(R.id.edtSignNameStudentName, "李娜");
        type(R.id.edtPhoneNumber, "13900139002");
        type(R.id.edtUploadIDCard, "320102198811203326");
        type(R.id.edtPermanentAddress, "南京市鼓楼区");
        click(R.id.tvIDCardValidity);
        // The long-term option of the validity dialog sets the label, and it is sent as 20500101.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDateLongTerm).performClick();
        assertEquals("长期有效", text(R.id.tvIDCardValidity));
        click(R.id.rlSignNameAgreeSelectorContainer);
        click(R.id.btnSignNameCommit);
        // Polls until the activity finishes after the sign-up, for about 5 s at most.
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        JsonObject signUp = DrivingApi.signUps.get(0);
        assertEquals("20500101", signUp.get("idValidity").getAsString());
        assertEquals("32", signUp.get("learnType").getAsString());
        // No photo was uploaded, so the front URL goes out empty.
        assertEquals("", signUp.get("frontUrl").getAsString());
        assertTrue(activity.isFinishing());
    }
}
