/*
 * Builds a fixed in-memory playlist of 21 tracks when constructed, pairing each Urdu display title
 * with a raw audio resource id. The order of the adds sets each track's row order and the position
 * index that click listeners receive. Each resource in R.raw appears exactly once.
 */
package com.bradalia.fourteen.defencedaynew2019;

import java.util.ArrayList;

public class TracksDataListTimTim {
    /**
     * Package-private and mutable, so same-package code reads it directly; each instance fills its
     * own list.
     */
    ArrayList<soundTrackModelTimTim> tracksList = new ArrayList<>();

    /**
     * The constructor does all the work, so a caller must create an instance and then read
     * tracksList.
     */
    public TracksDataListTimTim() {
        // Append order sets each index: this first add is index 0, and the last add,
        // ayemardemujahid, is index 20.
        this.tracksList.add(new soundTrackModelTimTim("\u0642\u0648\u0645\u06cc \u062a\u0631\u0627\u0646\u06c1", R.raw.national_anthem));
        this.tracksList.add(new soundTrackModelTimTim("\u0627\u06d2 \u067e\u062a\u0631 \u06c1\u0679\u0627\u06ba \u062a\u06d2", R.raw.aye_putar_hattan_2));
        this.tracksList.add(new soundTrackModelTimTim("\u062c\u0646\u0648\u0646 \u0633\u06d2 \u0645\u0644\u062a\u06cc \u06c1\u06d2 \u0622\u0632\u0627\u062f\u06cc", R.raw.junoon_se_milti_hai));
        this.tracksList.add(new soundTrackModelTimTim("\u0644\u0627\u0644 \u0645\u06cc\u0631\u06d2 \u06a9\u06cc \u062c\u0648\u0627\u0646\u06cc", R.raw.laal_mere_ki_jawani));
        this.tracksList.add(new soundTrackModelTimTim("\u06cc\u0627\u0631\u0648 \u0645\u06cc\u0631\u0627 \u06cc\u0627\u0631 \u0646\u0627 \u0631\u06c1\u0627", R.raw.yaroo_mera_yaar_na_raha));
        this.tracksList.add(new soundTrackModelTimTim("\u06cc\u0627\u0631 \u06cc\u0627\u0631\u0648\u06ba \u0633\u06d2 \u06c1\u0648\u06ba \u0646\u0627", R.raw.yar_yaro_se_ho_na_juda));
        this.tracksList.add(new soundTrackModelTimTim("\u062a\u0648 \u0633\u0644\u0627\u0645\u062a \u0648\u0637\u0646", R.raw.tu_salamat_watan));
        // The leading space in this title, like the spaces on the next two titles, stays in the
        // text the user sees.
        this.tracksList.add(new soundTrackModelTimTim(" \u0634\u06cc\u0631 \u062f\u0644 \u0634\u0627 \u06be\u06cc\u0646", R.raw.sher_dil_shaheen));
        this.tracksList.add(new soundTrackModelTimTim("\u0627\u0633 \u067e\u0631\u0686\u0645 \u06a9\u06d2 \u0633\u0627\u06d2 ", R.raw.is_parcham_k_say));
        this.tracksList.add(new soundTrackModelTimTim(" \u0648\u0637\u0646 \u06a9\u06cc \u0645\u0679\u06cc", R.raw.watan_ki_mitti));
        this.tracksList.add(new soundTrackModelTimTim("\u06c1\u0645 \u0632\u0646\u062f\u06c1 \u0642\u0648\u0645 \u06c1\u06cc\u06ba", R.raw.hum_zinda_qom_hain));
        this.tracksList.add(new soundTrackModelTimTim("\u06c1\u0645 \u062a\u06cc\u0631\u06d2 \u0633\u067e\u0627\u06c1\u06cc \u06c1\u06cc\u06ba", R.raw.hum_tery_sapahi_hain));
        this.tracksList.add(new soundTrackModelTimTim("\u0627\u0644\u0644\u06c1 \u06a9\u0627\u0641\u06cc \u06c1\u06d2", R.raw.allah_kafi_hai));
        this.tracksList.add(new soundTrackModelTimTim("\u062f\u0641\u0627\u0639 \u06a9\u06d2 \u0644\u06cc\u06d2 \u062a\u06cc\u0627\u0631", R.raw.hum_difay_pak));
        this.tracksList.add(new soundTrackModelTimTim("\u06c1\u0645 \u06c1\u06cc\u06ba \u062c\u0627\u06ba \u0628\u0627\u0632", R.raw.hum_hain_jaan_baaz));
        this.tracksList.add(new soundTrackModelTimTim("\u067e\u0627\u06a9\u0633\u062a\u0627\u0646 \u06a9\u0627 \u0645\u0637\u0644\u0628 \u06a9\u06cc\u0627", R.raw.pak_ka_mtlb_kia));
        this.tracksList.add(new soundTrackModelTimTim("\u062f\u0644 \u062f\u0644 \u067e\u0627\u06a9\u0633\u062a\u0627\u0646", R.raw.dil_dil_pak));
        this.tracksList.add(new soundTrackModelTimTim("\u06c1\u0645\u0627\u0631\u0627 \u067e\u0627\u06a9\u0633\u062a\u0627\u0646", R.raw.hamara_pakistan));
        this.tracksList.add(new soundTrackModelTimTim("\u067e\u06cc\u0627\u0631 \u06c1\u06d2 \u067e\u0627\u06a9\u0633\u062a\u0627\u0646 \u0633\u06d2", R.raw.humy_pauyar_hai_pak_se));
        this.tracksList.add(new soundTrackModelTimTim("\u067e\u0627\u06a9\u0633\u062a\u0627\u0646 \u0633\u06d2 \u0631\u0634\u062a\u06c1", R.raw.pakistan_se_rishta));
        // No entry is null, so if this list feeds the adapter, every row is shown.
        this.tracksList.add(new soundTrackModelTimTim("\u0627\u06d2 \u0645\u0631\u062f \u0645\u062c\u0627\u06c1\u062f", R.raw.ayemardemujahid));
    }
}
