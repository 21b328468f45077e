/*
 * Feeds sample JSON replies through GsonUtil into the bean classes and checks what the getters
 * return. DETAIL_CONTENT is shared by two tests: wrapped in a reply for DetailBean, and parsed on
 * its own as Content.
 */
package com.telvato.cartoon.bean;

import com.telvato.cartoon.utils.GsonUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The beans parse the samples in their comments.
 */
public class BeansTest {

    /**
     * id and coloum are JSON numbers here, and create_time is null, so the tests below cover
     * number-to-text and null handling.
     */
    private static final String DETAIL_CONTENT = "{\"id\":230,\"coloum\":1,\"mr_orders\":\"3000\",\"mealvideo\":\"1\","
            + "\"create_time\":null,\"del_status\":\"0\",\"taocan\":[{\"id\":136,\"tid\":\"230\",\"mname\":\"无影套餐\","
            + "\"mprice\":\"5500.00\",\"mpreprice\":\"4300.00\",\"mnum\":\"500\"}]}";

    @Test
    public void detailSample() {
        DetailBean bean = GsonUtil.GsonToBean("{\"code\":\"200\",\"message\":\"获取成功\",\"content\":" + DETAIL_CONTENT + "}", DetailBean.class);
        assertEquals("200", bean.getCode());
        assertEquals("获取成功", bean.getMessage());
        // The number 230 is read back as the text "230", which shows id is a String field filled
        // from a JSON number.
        assertEquals("230", bean.getContent().getId());
        assertEquals("1", bean.getContent().getColoum());
        assertNull(bean.getContent().getCreate_time());
        DetailBean.Taocan taocan = bean.getContent().getTaocan().get(0);
        assertEquals("136", taocan.getId());
        assertEquals("无影套餐", taocan.getMname());
        assertEquals("5500.00", taocan.getMprice());
        assertEquals("4300.00", taocan.getMpreprice());
        // ischeck is not in the JSON, so it keeps Java's default of false.
        assertFalse(taocan.ischeck());
    }

    @Test
    public void contentSample() {
        Content content = GsonUtil.GsonToBean(DETAIL_CONTENT, Content.class);
        assertEquals("230", content.getId());
        assertEquals("3000", content.getMr_orders());
        assertNull(content.getCreate_time());
        // ordernums is absent from the sample, so it reads 0, the default for a numeric field.
        assertEquals(0, content.getOrdernums());
    }

    @Test
    public void versionSample() {
        // Only code and the first three content fields are checked; v_path and v_uptime are parsed
        // but not asserted.
        VersionBean bean = GsonUtil.GsonToBean("{\"code\":\"200\",\"content\":{\"v_code\":\"1\",\"vid\":\"64\","
                + "\"v_message\":\"新soso搜索\",\"v_path\":\"...\",\"v_uptime\":\"...\"}}", VersionBean.class);
        assertEquals("200", bean.getCode());
        assertEquals("1", bean.getContent().getV_code());
        assertEquals("64", bean.getContent().getVid());
        assertEquals("新soso搜索", bean.getContent().getV_message());
    }
}
