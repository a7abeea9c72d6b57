// Stand-in data for AMap search and reverse geocoding: the small list of places the stand-in answers from.
package app.geo.core;

import java.util.ArrayList;
import java.util.List;

public final class Places {
    /** name, type, province, city, district, street, latitude, longitude */
    public static final List<Object[]> ALL = new ArrayList<>();

    static {
        add("天安门", "风景名胜", "北京市", "北京市", "东城区", "东长安街", 39.9087, 116.3975);
        add("人民广场", "风景名胜", "上海市", "上海市", "黄浦区", "人民大道", 31.2317, 121.4752);
        add("天河体育中心", "体育场馆", "广东省", "广州市", "天河区", "天河路", 23.1385, 113.3254);
        add("番禺广场", "广场", "广东省", "广州市", "番禺区", "亚运大道", 22.9380, 113.3842);
        add("市民中心", "政府机构", "广东省", "深圳市", "福田区", "福中三路", 22.5431, 114.0579);
        add("顺德图书馆", "图书馆", "广东省", "佛山市", "顺德区", "德胜东路", 22.8060, 113.2930);
        add("祖庙", "风景名胜", "广东省", "佛山市", "禅城区", "祖庙路", 23.0345, 113.1083);
        add("武林广场", "广场", "浙江省", "杭州市", "拱墅区", "武林广场", 30.2716, 120.1636);
    }

    private static void add(Object... place) { ALL.add(place); }

    /** The place nearest to the point. */
    public static Object[] nearest(double lat, double lng) {
        Object[] best = null;
        double bestD = Double.MAX_VALUE;
        for (Object[] p : ALL) {
            double dLat = (Double) p[6] - lat, dLng = (Double) p[7] - lng, d = dLat * dLat + dLng * dLng;
            if (d < bestD) { bestD = d; best = p; }
        }
        return best;
    }

    /** Places whose name, street, district or city holds the keyword (all for an empty keyword), at most limit. */
    public static List<Object[]> search(String keyword, int limit) {
        List<Object[]> found = new ArrayList<>();
        for (Object[] p : ALL) {
            boolean hit = keyword == null || keyword.isEmpty();
            for (int i : new int[]{0, 5, 4, 3}) hit |= !hit && ((String) p[i]).contains(keyword);
            if (hit && found.size() < limit) found.add(p);
        }
        return found;
    }
}
