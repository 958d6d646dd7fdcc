// Place table behind the PoiSearch stand-in: cities, districts and landmarks (GCJ-02 degrees) and the keyword match over them.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Places {
    /** name, address, latitude, longitude. The address starts with the city. */
    private static final Object[][] TABLE = {
            {"北京市", "北京市", 39.904690, 116.407170},
            {"东城区", "北京市东城区", 39.928353, 116.416357},
            {"西城区", "北京市西城区", 39.912289, 116.365868},
            {"朝阳区", "北京市朝阳区", 39.921506, 116.443108},
            {"海淀区", "北京市海淀区", 39.959912, 116.298056},
            {"天安门广场", "北京市东城区东长安街", 39.903740, 116.397827},
            {"国贸", "北京市朝阳区建国门外大街1号", 39.908720, 116.460270},
            {"中关村", "北京市海淀区中关村大街", 39.983424, 116.307444},
            {"北京西站", "北京市丰台区莲花池东路118号", 39.894905, 116.321426},
            {"上海市", "上海市", 31.230416, 121.473701},
            {"黄浦区", "上海市黄浦区", 31.231224, 121.484520},
            {"徐汇区", "上海市徐汇区", 31.188523, 121.436525},
            {"浦东新区", "上海市浦东新区", 31.221517, 121.544379},
            {"外滩", "上海市黄浦区中山东一路", 31.240079, 121.490317},
            {"陆家嘴", "上海市浦东新区陆家嘴环路", 31.238068, 121.501654},
            {"上海虹桥站", "上海市闵行区申贵路1500号", 31.194062, 121.320205},
            {"广州市", "广州市", 23.129110, 113.264385},
            {"越秀区", "广州市越秀区", 23.129155, 113.266810},
            {"天河区", "广州市天河区", 23.124981, 113.361199},
            {"广州塔", "广州市海珠区阅江西路222号", 23.105739, 113.324520},
            {"广州南站", "广州市番禺区石壁街道南站北路", 22.988820, 113.269270},
            {"深圳市", "深圳市", 22.543096, 114.057865},
            {"福田区", "深圳市福田区", 22.541009, 114.055036},
            {"罗湖区", "深圳市罗湖区", 22.548389, 114.131459},
            {"南山区", "深圳市南山区", 22.533013, 113.930476},
            {"深圳北站", "深圳市龙华区致远中路28号", 22.609725, 114.029113},
            {"深圳湾公园", "深圳市南山区滨海大道", 22.512680, 113.950000},
            {"杭州市", "杭州市", 30.274084, 120.155070},
            {"西湖区", "杭州市西湖区", 30.259324, 120.130203},
            {"余杭区", "杭州市余杭区", 30.419045, 120.299376},
            {"西湖", "杭州市西湖区龙井路1号", 30.242865, 120.148408},
            {"杭州东站", "杭州市上城区天城路1号", 30.290851, 120.212500},
            {"成都市", "成都市", 30.572815, 104.066801},
            {"锦江区", "成都市锦江区", 30.656630, 104.083650},
            {"武侯区", "成都市武侯区", 30.642490, 104.043390},
            {"天府广场", "成都市青羊区人民南路一段86号", 30.657420, 104.065840},
            {"武汉市", "武汉市", 30.592849, 114.305539},
            {"武昌区", "武汉市武昌区", 30.553880, 114.316220},
            {"黄鹤楼", "武汉市武昌区蛇山西山坡特1号", 30.544890, 114.302330},
            {"南京市", "南京市", 32.060255, 118.796877},
            {"玄武区", "南京市玄武区", 32.048500, 118.797500},
            {"新街口", "南京市秦淮区中山南路1号", 32.041580, 118.784400},
            {"西安市", "西安市", 34.341568, 108.940174},
            {"钟楼", "西安市莲湖区东大街与西大街交汇处", 34.261200, 108.942600},
            {"重庆市", "重庆市", 29.563010, 106.551557},
            {"渝中区", "重庆市渝中区", 29.553040, 106.568900},
            {"解放碑", "重庆市渝中区民族路177号", 29.557140, 106.577140},
            {"郑州市", "郑州市", 34.746599, 113.625368},
            {"二七广场", "郑州市二七区解放路", 34.753850, 113.666880},
            {"长沙市", "长沙市", 28.228209, 112.938814},
            {"五一广场", "长沙市芙蓉区五一大道", 28.196450, 112.976980},
    };

    private Places() {
    }

    /**
     * Places that the keyword names (or that name the keyword), within the city when one is
     * given, best first: a place scores the length of the name matched plus the length of the
     * longest start of its address that the keyword contains, so the most specific place wins.
     */
    static ArrayList<PoiItem> search(String keyword, String city) {
        final String key = keyword.replaceAll("\\s", "");
        String cityKey = city == null ? "" : city.replace("市", "").trim();
        List<Object[]> hits = new ArrayList<>();
        for (Object[] row : TABLE) {
            String name = (String) row[0];
            String address = (String) row[1];
            // Matching runs only over this fixed table, not AMap's online search. An empty
            // keyword, or a city that no address starts with, gives an empty list.
            if (key.isEmpty() || !address.startsWith(cityKey)) continue;
            int score = key.contains(name) ? name.length()
                    : name.contains(key) || address.contains(key) ? key.length() : 0;
            if (score == 0) continue;
            int prefix = address.length();
            while (prefix > 0 && !key.contains(address.substring(0, prefix))) prefix--;
            hits.add(new Object[]{score + prefix, row});
        }
        Object[][] sorted = hits.toArray(new Object[0][]);
        Arrays.sort(sorted, (a, b) -> (Integer) b[0] - (Integer) a[0]);
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (Object[] hit : sorted) {
            Object[] row = (Object[]) hit[1];
            pois.add(new PoiItem("stand-in-" + Arrays.asList(TABLE).indexOf(row),
                    new LatLonPoint((Double) row[2], (Double) row[3]), (String) row[0], (String) row[1]));
        }
        return pois;
    }
}
