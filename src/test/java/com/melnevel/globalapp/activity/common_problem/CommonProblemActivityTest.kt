/*
 * Drives the help screens against the backend stub. The first test seeds one question type with
 * one question, opens the list, taps the question, builds the page from the intent that was
 * started and marks it solved, checking the mark the stub received. The second feeds the page's
 * WebViewClient a link and checks the WebView loads it. The third walks from after-sales help to
 * the manuals list and into the language screen. Each test resets the stub, clears UserIdentity
 * and signs in first, because both keep their state from one test to the next.
 */
package com.melnevel.globalapp.activity.common_problem

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.web.CommonWebViewActivity
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.more.aftersales.AfterSalesActivity
import com.melnevel.globalapp.more.aftersales.ManualLanguageSelectActivity
import com.melnevel.globalapp.more.aftersales.ProductManualActivity
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The common questions, one question's page, and telling that it solved the problem; the product manuals. */
@RunWith(RobolectricTestRunner::class)
class CommonProblemActivityTest {
    /**
     * Each test instance gets the running stub, whose baseUrl the page links are built on.
     */
    private val backend = BackendStub.start()

    @Test
    fun aQuestionOpensItsPageAndCanBeMarkedSolved() {
        // The store is reset before signInAs registers the account in it.
        BackendStub.reset()
        UserIdentity().clear()
        signInAs("rider@example.com", "secret-1")
        // The question's page lives on the stub, and it is the exact URL the WebView is expected
        // to load.
        val pageUrl = "${backend.baseUrl}/h5/faq/f1"
        // One type entry: typeId and typeName, and a faqList of questions each with an id, a title
        // and a url.
        backend.store.faqTypes.add(JsonObject().apply {
            addProperty("typeId", "t1")
            addProperty("typeName", "Pairing")
            add("faqList", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", "f1"); addProperty("title", "How do I pair a sensor?"); addProperty("url", pageUrl)
                })
            })
        })

        val activity = Robolectric.buildActivity(CommonProblemActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The list is filled from a backend answer on another thread, so the main looper runs
        // until row 1 is bound.
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        // rows: the type's title, its question, the divider
        assertEquals(3, list.adapter!!.itemCount)
        val question = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("How do I pair a sensor?", question.findViewById<TextView>(R.id.tvContent).text.toString())
        question.performClick()

        // Robolectric records the intent but does not start the activity, so the page is built
        // from that intent.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(CommonWebViewActivity::class.java, started).setup().get()
        assertEquals(pageUrl, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("How do I pair a sensor?", page.findViewById<TextView>(R.id.tv_title).text.toString())

        page.findViewById<View>(R.id.btnSolved).performClick()
        // The solved mark reaches the stub asynchronously; it carries the question's id and type
        // 1.
        waitUntil { backend.store.faqMarks.isNotEmpty() }
        assertEquals("f1", backend.store.faqMarks.single().get("id").asString)
        assertEquals(1, backend.store.faqMarks.single().get("type").asInt)
        // Marking the question solved closes the page.
        assertTrue(page.isFinishing)
    }

    @Test
    fun aLinkWhosePathNamesASchemeOpensInThePage() {
        BackendStub.reset()
        UserIdentity().clear()
        signInAs("rider@example.com", "secret-1")
        // A bare activity only hosts start(), whose intent is then read back from it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonWebViewActivity.start(host, "${backend.baseUrl}/h5/faq/f1", "How do I pair a sensor?", "f1")
        val page = Robolectric.buildActivity(CommonWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val web = page.findViewById<WebView>(R.id.webView)
        // A link on the stub whose last path segment contains the word scheme.
        val link = "${backend.baseUrl}/h5/faq/colour-scheme"

        // A main-frame GET with a gesture and no redirect, as a tapped link would send.
        web.webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        // The WebView loaded the link itself instead of passing it elsewhere.
        assertEquals(link, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun theProductManualsListEachFamilyWithItsProducts() {
        BackendStub.reset()
        UserIdentity().clear()
        signInAs("rider@example.com", "secret-1")
        val help = Robolectric.buildActivity(AfterSalesActivity::class.java).setup().get()
        help.findViewById<View>(R.id.rlProductManual).performClick()
        val started = shadowOf(help).nextStartedActivity
        assertEquals(ProductManualActivity::class.java.name, started.component!!.className)

        val manuals = Robolectric.buildActivity(ProductManualActivity::class.java, started).setup().get()
        val list = manuals.findViewById<RecyclerView>(R.id.rvData)
        // Outer rows: a family header at 0 and, at 1, a row holding its own product list.
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Bike computers", header.findViewById<TextView>(R.id.tvHeader).text.toString())
        val products = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rvProductList)
        // The inner list is filled after its row binds, so it needs its own wait.
        waitUntil { products.findViewHolderForAdapterPosition(1) != null }
        val second = products.findViewHolderForAdapterPosition(1)!!.itemView
        // The family and product names come from the stub's manual data, not from this test.
        assertEquals("BSC300", second.findViewById<TextView>(R.id.tvName).text.toString())
        second.performClick()

        val languages = shadowOf(manuals).nextStartedActivity
        assertEquals(ManualLanguageSelectActivity::class.java.name, languages.component!!.className)
        // The language screen gets the tapped product's id, as the stub serves it.
        assertEquals(2, languages.getIntExtra("id", 0))
    }
}
