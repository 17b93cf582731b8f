package app.purchase;

import com.valnodex.data.remote.responses.purchase.PackagePrices;

import app.ui.binding.BottomSheetPurchaseLayoutBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** @noinspection ALL*/
public final class   PaymentButtonUpdater  implements  Function1
{
    public final PurchaseDialogFragment fragment;


    public  PaymentButtonUpdater(PurchaseDialogFragment fragment){
        this.fragment = fragment;
    }

@Override
public final  Object     invoke(Object obj ){
    PackagePrices object = (PackagePrices)obj;

    String text;
    // Free trials show the activate text instead of a price.
    if (!Intrinsics.areEqual(object.getType(), "freeTrial")) {
        String s= fragment.getString(com.valnodex.R.string.payment);
       text = s;
        Intrinsics.checkNotNullExpressionValue( text, "getString(...)");

        StringBuilder s2 = new StringBuilder();
        StringBuilder s3 = new StringBuilder();
        StringBuilder s4 = new StringBuilder();
        String text2 = text;
        // Builds "<payment text> (<price>)", using the discounted price when a discount exists.
        s3.append(s4.append(s2.append(text2)
                .append(" (").toString()).append(object.getDiscount() == null ?
                object.getLocalizedTotalPrice()
                : object.getDiscount().getLocalizedPriceWithDiscount()).toString());

        BottomSheetPurchaseLayoutBinding t_green = this.fragment.binding;
        // binding is set in onCreateView; a selection reported before then throws here.
        if (t_green == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        t_green.paymentButton.setText(s3.append(")").toString());

    } else {
        BottomSheetPurchaseLayoutBinding binding1 = this.fragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.paymentButton.setText( this.fragment.getString(com.valnodex.R.string.activate));
    }
    return Unit.INSTANCE;
    }
}
