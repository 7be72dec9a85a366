package smoke;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void runs() {
        assertNotNull(RuntimeEnvironment.getApplication().getString(com.prirator.medical.zhengjiang.R.string.app_name));
    }
}
