/*
 * Serves language name and code pairs from static lists that are filled on first use, and reads
 * asset text files into strings. getLanguages fills 28 pairs the first time its list is empty.
 * getAutoLanguages builds its list from an auto detect entry followed by a copy of getLanguages,
 * so it holds 29 entries with auto at index 0. Both getters return the shared list itself, so any
 * caller that changes it changes what all later calls see.
 */
package english.spoken.kouyu.data;

import english.spoken.kouyu.App;
import english.spoken.kouyu.entity.LanguageModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class LanguageRepository {
    private static final ArrayList<LanguageModel> autoLanguages = new ArrayList<>();
    private static final ArrayList<LanguageModel> languages = new ArrayList<>();
    private static final ArrayList<LanguageModel> caLanguages = new ArrayList<>();
    private static final ArrayList<LanguageModel> imgLanguages = new ArrayList<>();

    public static ArrayList<LanguageModel> getAutoLanguages() {
        // Calling getLanguages during the fill fills the base list first if it is still empty, so
        // the order in which the two getters are first called does not matter.
        if (autoLanguages.isEmpty()) {
            autoLanguages.add(new LanguageModel("自动检测", "auto"));
            autoLanguages.addAll(getLanguages());
        }
        return autoLanguages;
    }

    public static ArrayList<LanguageModel> getLanguages() {
        if (languages.isEmpty()) {
            languages.add(new LanguageModel("中文", "zh"));
            languages.add(new LanguageModel("繁体中文", "cht"));
            languages.add(new LanguageModel("粤语", "yue"));
            languages.add(new LanguageModel("文言文", "wyw"));
            languages.add(new LanguageModel("英语", "en"));
            languages.add(new LanguageModel("日语", "jp"));
            languages.add(new LanguageModel("韩语", "kor"));
            languages.add(new LanguageModel("法语", "fra"));
            languages.add(new LanguageModel("西班牙语", "spa"));
            languages.add(new LanguageModel("泰语", "th"));
            languages.add(new LanguageModel("阿拉伯语", "ara"));
            languages.add(new LanguageModel("俄语", "ru"));
            languages.add(new LanguageModel("葡萄牙语", "pt"));
            languages.add(new LanguageModel("德语", "de"));
            languages.add(new LanguageModel("意大利语", "it"));
            languages.add(new LanguageModel("希腊语", "el"));
            languages.add(new LanguageModel("荷兰语", "nl"));
            languages.add(new LanguageModel("波兰语", "pl"));
            languages.add(new LanguageModel("保加利亚语", "bul"));
            languages.add(new LanguageModel("爱沙尼亚语", "est"));
            languages.add(new LanguageModel("丹麦语", "dan"));
            languages.add(new LanguageModel("芬兰语", "fin"));
            languages.add(new LanguageModel("捷克语", "cs"));
            languages.add(new LanguageModel("罗马尼亚语", "rom"));
            languages.add(new LanguageModel("斯洛文尼亚语", "slo"));
            languages.add(new LanguageModel("瑞典语", "swe"));
            languages.add(new LanguageModel("匈牙利语", "hu"));
            languages.add(new LanguageModel("越南语", "vie"));
        }
        return languages;
    }

    public static String readAsset(String fileName) {
        StringBuffer strResult = new StringBuffer();
        try (InputStreamReader inputReader = new InputStreamReader(App.getContext().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line;
            // readLine drops line breaks and nothing is inserted between lines, so a file with
            // lines ab and cd yields abcd.
            while ((line = bufReader.readLine()) != null)
                strResult.append(line);
        } catch (Exception e) {
            // Any failure, such as a missing asset, is printed and the text read so far is
            // returned, which is empty if opening failed.
            e.printStackTrace();
        }
        return strResult.toString();
    }
}
