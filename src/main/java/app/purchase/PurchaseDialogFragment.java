/*
 * Full-screen purchase dialog that shows an auto-scrolling pager of package features and a list of
 * packages, then hands the user's choice to callbacks the caller passes in. onCreateView inflates
 * the binding and sets fonts and window insets. onViewCreated wires the pager, its dot indicator
 * and PageChangeCallback, then builds the PackagesAdapter with a PaymentButtonUpdater and submits
 * the packages. Payment goes to ticketInfo or extraInfo, and updatePackages later swaps in new
 * packages and a code. appFonts, appPreference and binding must be set before the methods that
 * read them, or an UninitializedPropertyAccessException is thrown.
 */
package app.purchase;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.core.AppFonts;
import app.purchase2.PackageFeatureAdapter;
import app.ui.binding.BottomSheetPurchaseLayoutBinding;
import helpers.KeyboardHelper;
import views.ViewUtils;

import com.valnodex.R;
import com.valnodex.data.remote.responses.purchase.PackageFeature;
import com.valnodex.data.remote.responses.purchase.PackagePrices;
import com.valnodex.data.remote.responses.purchase.PackagesResponse;
import com.valnodex.utils.AppPreference;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.List;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.ViewCompat;

    /**
     * The fields are public so that PurchaseFieldSetters, the adapter callbacks and the scroll
     * helpers can read and write them directly.
     */
    public final class PurchaseDialogFragment extends InjectedFragment {

    /**
     * The one pending scroll step, kept so that PageChangeCallback can cancel it before posting
     * the next.
     */
    public AutoScrollTask autoScrollTask;
    /**
     * Bound to the main looper, so scroll steps run on the UI thread.
     */
    public final Handler handler;
    /**
     * Auto-scroll direction, true meaning forward; it starts true and AutoScrollTask flips it at
     * either end.
     */
    public boolean autoScrolling;
    public AppFonts appFonts;
    public BottomSheetPurchaseLayoutBinding binding;
    /**
     * Code passed to ticketInfo along with the package id; it stays empty until updatePackages
     * stores one.
     */
    public String selectedCode;
    public AppPreference appPreference;
    public PackagesAdapter packagesAdapter;
    public final PackagesResponse response;

    /**
     * Called when the off-code button is clicked.
     */
    public final Function0<Unit> planInfo;

    /**
     * Called instead of ticketInfo when the chosen package's type is freeTrial.
     */
    public final Function0<Unit> extraInfo;

    /**
     * Receives the chosen package id and selectedCode on payment.
     */
    public final Function2<String, String, Unit> ticketInfo;

    public PurchaseDialogFragment( PackagesResponse info,  Function2<String, String, Unit> ticketInfo,  Function0<Unit> planInfo,  Function0<Unit> extraInfo) {

            Intrinsics.checkNotNullParameter(info, "info");

        this.response = info;
        this.ticketInfo = ticketInfo;
        this.planInfo = planInfo;
        this.extraInfo = extraInfo;
        this.selectedCode = "";
        this.autoScrolling = true;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Removes the window's own background and stretches the window to full width and height.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
            if (window != null) {


                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setBackground(null);
                }
            }

        Window window2 = dialog.getWindow();
            if (window2 != null) {



           window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


            }

    return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before the dialog is built, because DialogFragment applies the style when
        // onCreateDialog runs.
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup parent,
            Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Touches outside the dialog do not cancel it; it closes through the close button or
            // after payment.
            dialog.setCanceledOnTouchOutside(false);
        }

        BottomSheetPurchaseLayoutBinding binding = BottomSheetPurchaseLayoutBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;

        ConstraintLayout view = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");

        // Checked first, so a missing appFonts throws even when appPreference is also missing.
        AppFonts appFonts = this.appFonts;
        if (appFonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }

        AppPreference appPreference = this.appPreference;

        if (appPreference != null) {
            // The Farsi flag picks the pro font for the whole view tree.
            ViewUtils.applyTypeface(view, appFonts.getProFont(appPreference.isFarsi()));

                // On API 30 and up, the window draws behind the system bars and WindowInsetsPadder
                // pads the root by the bar insets. Below that, the window fits the system windows
                // and the root's listener passes the insets through unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                  Dialog dialog2 = getDialog();
                  if (dialog2 != null) {
                  Window window = dialog2.getWindow();
                  if (window != null) {

                          WindowCompat.setDecorFitsSystemWindows(window, false);
                     // Both branches give the navigation bar the app background color.
                     window.setNavigationBarColor(requireContext().getColor( R.color.appBackgroundColor));
                  }
                  }

                 BottomSheetPurchaseLayoutBinding binding2 = this.binding;
                    if (binding2 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                    }

                ConstraintLayout view2 = binding2.getRoot();

                OnApplyWindowInsetsListener insetsListener = new WindowInsetsPadder();

                    ViewCompat.setOnApplyWindowInsetsListener(view2, insetsListener);
                    } else {
                    Dialog dialog2 = getDialog();
                    if (dialog2 != null) {
                    Window window = dialog2.getWindow();
                    if ( window != null) {

                            WindowCompat.setDecorFitsSystemWindows(window, true);
                         window.setNavigationBarColor(requireContext().getColor(R.color.appBackgroundColor));
                    }
                    }

                    BottomSheetPurchaseLayoutBinding binding2 = this.binding;
                    if (binding2 == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                    }

                    ConstraintLayout view2 = binding2.getRoot();

                    OnApplyWindowInsetsListener insetsListener = (v, insets) -> insets;

                        ViewCompat.setOnApplyWindowInsetsListener(view2, insetsListener);
                     }

            // Reached only when appPreference is set; without it the method throws below.
            BottomSheetPurchaseLayoutBinding binding2 = this.binding;
            if (binding2 == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                    }

             return binding2.getRoot();
            }

                Intrinsics.throwUninitializedPropertyAccessException("appPreference");
                throw null;

        }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);
        BottomSheetPurchaseLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ViewPager2 pager = binding.slidesPager;

        // The feature slides come from the response given to the constructor; AutoScrollTask reads
        // the same list to find the last page.
        List<PackageFeature> features = this.response.getFeatures();
        PackageFeatureAdapter adapter = new PackageFeatureAdapter(features);

        pager.setAdapter(adapter);
        BottomSheetPurchaseLayoutBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WormDotsIndicator worm = binding1.wormDotsIndicator;

        ViewPager2 view2 = binding1.slidesPager;

        // The dot indicator follows the same pager, so auto-scroll moves the dots too.
        worm.setViewPager2(view2);

        AppPreference appPreference = this.appPreference;
        if (appPreference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreference");
            throw null;
        }

        boolean isFarsi = appPreference.isFarsi();

        AppFonts appFonts = this.appFonts;
        if (appFonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }


        // The Farsi flag doubles as boldFonts, so rows use the same getProFont choice as the rest
        // of the view.
        PackagesAdapter adapter2 = new PackagesAdapter(isFarsi, appFonts, new PaymentButtonUpdater(this));
        this.packagesAdapter = adapter2;


        // Submitted before the adapter is attached to the RecyclerView. The submit already calls
        // PaymentButtonUpdater, so the payment button gets its first label here.
        adapter2.submitPackages( this.response.getPackages());

        BottomSheetPurchaseLayoutBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recycler = binding3.packagesRecyclerView;

        requireContext();
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        BottomSheetPurchaseLayoutBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recycler2 = binding4.packagesRecyclerView;

        PackagesAdapter adapter3 = this.packagesAdapter;
        if (adapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("packagesAdapter");
            throw null;
        }

        recycler2.setAdapter(adapter3);

        BottomSheetPurchaseLayoutBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // With no item animator, the background swaps after a click happen without the default
        // change animation.
        binding5.packagesRecyclerView.setItemAnimator( null);

        BottomSheetPurchaseLayoutBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding6.closeButton.setOnClickListener(v -> dismiss());

        BottomSheetPurchaseLayoutBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }


        binding7.paymentButton.setOnClickListener(v -> onPaymentClicked());

        BottomSheetPurchaseLayoutBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The off-code button only calls planInfo; a code enters this dialog only through
        // updatePackages.
        binding8.haveOffCode.setOnClickListener(v -> planInfo.invoke());

        BottomSheetPurchaseLayoutBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewPager2 slidesPager = binding9.slidesPager;

        PageChangeCallback pageChangeCallback = new PageChangeCallback(this);

        // Each selected page schedules the next auto-scroll step for 3000 ms later.
        slidesPager.registerOnPageChangeCallback(pageChangeCallback);



        }

    /**
     * The chosen package goes to the purchase handler with the entered code (a free trial goes to
     * extraInfo instead), then the dialog closes. Without a choice the user is asked to pick one.
     */
    public final void onPaymentClicked() {
        PackagesAdapter packagesAdapter = this.packagesAdapter;
        if (packagesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("packagesAdapter");
            throw null;
        }
        // Null only when no nonempty package list was ever submitted, since every nonempty submit
        // and every click sets it.
        PackagePrices packagePrices = packagesAdapter.selectedPrices;
        if (packagePrices == null) {
            KeyboardHelper.showMessage(this, R.string.please_choose_a_package);
            return;
        }
        if (Intrinsics.areEqual(packagePrices.getType(), "freeTrial")) {
            this.extraInfo.invoke();
        } else {
            this.ticketInfo.invoke(packagePrices.getId(), this.selectedCode);
        }
        dismiss();
    }

    /**
     * Requires onViewCreated to have run, because packagesAdapter is created there; before that it
     * throws.
     */
    public final void updatePackages(PackagesResponse newPackages, String code) {
        Intrinsics.checkNotNullParameter(newPackages, "newPackages");
        Intrinsics.checkNotNullParameter(code, "code");
        this.selectedCode = code;
        PackagesAdapter packagesAdapter = this.packagesAdapter;
        if (packagesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("packagesAdapter");
            throw null;
        }
        // The submit keeps the chosen row by index unless the new list is too short for it, then
        // refreshes the payment button label.
        packagesAdapter.submitPackages(newPackages.getPackages());
        // Shows the dialog again if it exists; getDialog returns null before the dialog is
        // created.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.show();
        }
    }
}
