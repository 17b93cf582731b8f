package app.mainactivity

import android.content.Intent
import app.fonts.preview.RedeemCodeDialog
import app.fonts.preview.TextInputDialog
import app.purchase.PurchaseDialogFragment
import app.repository.TestApp
import app.ui.binding.PurchaseItemBinding
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The purchase from the profile screen, signed in with the stand-in's demo account: the buy item
 * lists the packages in the purchase sheet, buying opens the server's payment page in a browser
 * intent and the account stays unpaid; an off code taken on the sheet prices the invoice; a gift
 * code is taken once (it grants nothing on the stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PurchaseJobTest {
    @get:Rule val app = TestApp()

    /** MainActivity, the library tab's settings, then the profile row. */
    private fun openProfile(): Pair<MainActivity, ProfileFragment> {
        val (main, profile) = app.openFromSettings(R.id.open_profile_container)
        return main to profile as ProfileFragment
    }

    /** The profile's buy item. */
    private fun openPackagesSheet(): Pair<MainActivity, PurchaseDialogFragment> {
        val (main, profile) = openProfile()
        profile.binding.profileBuyItem.performClick()
        // packagesSheet is null until the sheet is shown.
        val sheet = app.waitFor { main.packagesSheet?.takeIf { it.isResumed } }
        assertNotNull(sheet)
        return main to sheet!!
    }

    @Test
    fun buyingOpensThePaymentPageAndTheAccountStaysUnpaid() {
        val (main, sheet) = openPackagesSheet()
        // Package order on the sheet. Position 2 is p12.
        assertEquals(listOf("p1", "p3", "p12"), sheet.response.packages.map { it.id })
        sheet.binding.paymentButton.performClick()
        val intent = app.waitFor { shadowOf(main).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // single fails if the tap made no invoice or more than one.
        val invoice = app.server.invoices().single()
        // Payment page is baseUrl + "/pay/" + the invoice id.
        assertEquals(app.server.baseUrl() + "/pay/" + invoice.get("id").asString, intent.dataString)
        assertEquals("p1", invoice.get("packageId").asString)
        assertFalse(app.graph.preference.isLicenceActive())
    }

    /** The sheet's "have an off code": [code] typed into its dialog and applied. */
    private fun enterOffCode(main: MainActivity, sheet: PurchaseDialogFragment, code: String) {
        sheet.binding.haveOffCode.performClick()
        // The code dialog lives in the activity's fragment manager, not the sheet's.
        val dialog = app.waitFor { main.supportFragmentManager.fragments.filterIsInstance<TextInputDialog>().firstOrNull { it.isResumed } }!!
        dialog.binding.discountCode.setText(code)
        dialog.binding.applyDiscount.performClick()
    }

    @Test
    fun anOffCodeTakenOnTheSheetPricesTheInvoice() {
        val (main, sheet) = openPackagesSheet()
        enterOffCode(main, sheet, "OFF20")
        // selectedCode is set only after the server accepts the code, so this waits for it.
        assertTrue(app.waitFor { sheet.selectedCode.takeIf { it == "OFF20" } } != null)
        sheet.binding.paymentButton.performClick()
        app.waitFor { shadowOf(main).nextStartedActivity }!!
        val invoice = app.server.invoices().single()
        assertEquals("OFF20", invoice.get("code").asString)
        // p1: one month at 120,000, 20% off
        assertEquals(96000L, invoice.get("amount").asLong)
    }

    /** Rule: a code applied after choosing a package reprices the rows and bills the chosen one. */
    @Test
    fun anOffCodeAppliedAfterChoosingAPackageBillsTheChosenPackage() {
        val (main, sheet) = openPackagesSheet()
        val rows = sheet.binding.packagesRecyclerView
        // Chooses p12 before the code is applied.
        app.waitFor { rows.findViewHolderForAdapterPosition(2) }!!.itemView.performClick()
        enterOffCode(main, sheet, "OFF20")
        app.waitFor { sheet.selectedCode.takeIf { it == "OFF20" } }!!
        // Lets the repriced rows bind before the row is read.
        app.idle()
        val row = PurchaseItemBinding.bind(rows.findViewHolderForAdapterPosition(2)!!.itemView)
        assertEquals("20% off", row.offRatePercent.text.toString())
        // 12 × 80,000 = 960,000, and 20% off gives 768,000.
        assertEquals("Payment (768,000)", sheet.binding.paymentButton.text.toString())
        sheet.binding.paymentButton.performClick()
        app.waitFor { shadowOf(main).nextStartedActivity }!!
        val invoice = app.server.invoices().single()
        assertEquals("p12", invoice.get("packageId").asString)
        // p12: twelve months at 80,000, 20% off
        assertEquals(768000L, invoice.get("amount").asLong)
        assertFalse(app.graph.preference.isLicenceActive())
    }

    /** Rule: a code the server refuses is said so and prices nothing. */
    @Test
    fun aRefusedOffCodeLeavesThePricesAsTheyWere() {
        val (main, sheet) = openPackagesSheet()
        enterOffCode(main, sheet, "NOPE")
        assertEquals("The code is wrong", app.waitFor { ShadowToast.getTextOfLatestToast() })
        // An empty selectedCode means no code is applied.
        assertEquals("", sheet.selectedCode)
        sheet.binding.paymentButton.performClick()
        app.waitFor { shadowOf(main).nextStartedActivity }!!
        // 120,000 is p1's full price, unchanged by the refused code.
        assertEquals(120000L, app.server.invoices().single().get("amount").asLong)
    }

    @Test
    fun aGiftCodeIsTakenOnceAndLeavesTheAccountUnpaid() {
        val (_, profile) = openProfile()
        profile.binding.giftButton.performClick()
        app.idle()
        // The gift dialog is a child of the profile fragment. single expects exactly one open.
        val dialog = profile.childFragmentManager.fragments.filterIsInstance<RedeemCodeDialog>().single()
        dialog.binding.discountCode.setText("GIFT-2024-AAAA")
        dialog.binding.applyCode.performClick()
        val applied = profile.getString(R.string.gift_code_applied)
        // takeIf matches only this toast, so an older toast is not taken.
        assertEquals(applied, app.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == applied } })
        assertFalse(app.graph.preference.isLicenceActive())

        // The same code again: the server's refusal is shown.
        profile.binding.giftButton.performClick()
        app.idle()
        // The first dialog may still be listed, so the resumed one is taken.
        val again = profile.childFragmentManager.fragments.filterIsInstance<RedeemCodeDialog>().first { it.isResumed }
        again.binding.discountCode.setText("GIFT-2024-AAAA")
        again.binding.applyCode.performClick()
        // != applied tells the refusal apart from the earlier success toast.
        assertEquals("This gift code was already used", app.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it != applied } })
    }
}
