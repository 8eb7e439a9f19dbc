package com.lanrivex.ff.tool.free

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanrivex.ff.tool.free.fragments.PurchaseFragment
import f.o.b.a
import f.o.b.d0

class PurchaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)
        val fragmentManager = supportFragmentManager
        val transaction: d0 = a(fragmentManager)
        // Each onCreate places a new PurchaseFragment in R.id.flContent.
        transaction.f(R.id.flContent, PurchaseFragment())
        transaction.d()
    }
}
