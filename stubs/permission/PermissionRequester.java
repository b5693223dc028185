// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions, named permission.PermissionRequester in this tree): asks the platform for runtime permissions and emits true when all are granted.
package permission;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class PermissionRequester {

    public static final String TAG = "PermissionRequester";
    public static final int REQUEST_CODE = 42;

    public final FragmentActivity activity;
    public final FragmentManager fragmentManager;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public PermissionRequester(Fragment fragment) {
        this.activity = fragment.getActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * Asks the platform on every API level, while RxPermissions answers true below Android M
     * without asking.
     */
    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits one value: true when every permission is granted (asking the user for the missing
     * ones), false otherwise.
     */
    public Observable<Boolean> request(String... permissions) {
        boolean allGranted = true;
        for (String p : permissions) {
            allGranted &= isGranted(p);
        }
        if (allGranted || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Observable.just(allGranted || Build.VERSION.SDK_INT < Build.VERSION_CODES.M);
        }
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        PublishSubject<Boolean> subject = PublishSubject.create();
        fragment.subject = subject;
        // Every listed permission is requested, granted ones too, as soon as request runs;
        // RxPermissions asks only for the missing ones, and only on subscription.
        fragment.requestPermissions(permissions, REQUEST_CODE);
        return subject;
    }

    /** Headless fragment that receives the platform's answer. */
    public static class RequestFragment extends Fragment {
        public PublishSubject<Boolean> subject;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || subject == null) {
                return;
            }
            boolean granted = grantResults.length == permissions.length;
            for (int r : grantResults) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> s = subject;
            subject = null;
            s.onNext(granted);
            s.onComplete();
        }
    }
}
