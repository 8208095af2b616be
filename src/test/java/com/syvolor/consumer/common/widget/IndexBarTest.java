/*
 * IndexBar.setSourceData sorts the station list in place by the pinyin initial of each name and
 * sets each bean's tag to that letter. A name that does not start with a Chinese character or
 * letter gets the tag "#" and goes last.
 */
package com.syvolor.consumer.common.widget;

import static org.junit.Assert.assertEquals;

import com.syvolor.consumer.common.bean.EndStationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexBarTest {

    @Test
    public void sortsAndTagsByPinyinInitial() {
        List<EndStationBean> stations = new ArrayList<>();
        for (String name : new String[]{"上海", "3号站", "北京", "成都", "保定"}) {
            EndStationBean bean = new EndStationBean();
            bean.setStationName(name);
            stations.add(bean);
        }
        // setSourceData changes the passed list itself, which is why the test reads the order back
        // from the same list.
        new IndexBar(RuntimeEnvironment.getApplication()).setNeedRealIndex(true).setSourceData(stations);

        StringBuilder order = new StringBuilder();
        for (EndStationBean bean : stations) {
            order.append(bean.getTag()).append(bean.getStationName()).append(' ');
        }
        // Both B stations come before C and S, and the name starting with a digit ends the list
        // under "#".
        assertEquals("B保定 B北京 C成都 S上海 #3号站 ", order.toString());
    }
}
