package sydabex.id.app.co.sydabex;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the store-side screens.
 */
public class BaseActivity extends AppCompatActivity {
}
