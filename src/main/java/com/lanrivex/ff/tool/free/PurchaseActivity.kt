/*
 * Opens the purchase screen. It loads activity_purchase and places a new PurchaseFragment into the
 * flContent container.
 */
package com.lanrivex.ff.tool.free

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.lanrivex.ff.tool.free.fragments.PurchaseFragment

class PurchaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)
        val fragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // replace() removes any fragment already in flContent, so a restored fragment is swapped
        // for a fresh one after recreation.
        transaction.replace(R.id.flContent, PurchaseFragment())
        transaction.commit()
    }
}
