package app.main

import android.app.Activity
import android.os.Bundle
import app.screens.AppScreens

/**
 * The app: the theme around the main screen, which closes the activity when it is done.
 */
class MainActivity : Activity() {
    lateinit var composer: K.r_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val close = object : Function0<Unit> {
            override fun invoke() = finish()
        }
        composer = K.r_2(this)
        composer.setContent { c: K.r_2, _: Int ->
            AppScreens.AppTheme(S.c_2.c(-1023742919, { inner: K.r_2, _: Int -> CloseableScreen(close, inner, 0) }, c), c, 0)
        }
    }

    override fun onDestroy() {
        composer.dispose()
        super.onDestroy()
    }
}
