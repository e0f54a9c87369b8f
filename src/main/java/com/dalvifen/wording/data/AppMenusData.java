/*
 * Supplies fixed menu content as static values: an Arabic help text, a short about text, and a
 * list of categories of promotional items. Each method builds its result from literals on every
 * call. getMoreApplications also stores its list in a static field, which each call replaces with
 * a new Vector. No call order is required, since no method reads state set by another.
 */
package com.dalvifen.wording.data;

import com.dalvifen.datastructures.Category;
import com.dalvifen.wording.datastructures.WordingItem;

import java.util.Vector;

/**
 * All members are static, so no instance is needed to reach the data.
 */
public class AppMenusData
{
	/**
	 * Holds the Vector built by the latest getMoreApplications call and stays null until the first
	 * call. A later call points it at a new Vector, while earlier callers keep the one they were
	 * given.
	 */
	static Vector moreApplications;

	public AppMenusData()
	{
	}
	
	/**
	 * Joins five help paragraphs in order, each ending in two newlines. The paragraphs therefore
	 * display separated by a blank line, and the returned text also ends with one.
	 */
	public static String getHelp()
	{
		StringBuffer help = new StringBuffer();
		help.append("برنامج الزكاه يهدف الى جمع جميع المعلومات عن الزكاه وانواعها, فضلها وكيفية حسابها.\n\n");
		
		help.append("لمعرفة أنواع الزكاه اختر من الصفحة الرئيسية >أنواع الزكاه ثم اختر > نوع الزكاه الذي تود الاستعلام عنه,سوف تظهر لك مجموعة من المعلومات الخاصة بنوع الزكاه المختار.\n\n");
		
		help.append("للاستعلام عن احكام الزكاه وفروض دفعها اختر من القائمة الرئيسية >احكام الزكاه, اختر من الاسئلة ماتود معرفة حكمه وقرأته.\n\n");
		
		help.append("يوجد بالبرنامج مجموعة من الاحاديث النبوية التي تتحدث عن الزكاه وافضلها وأحكامها\n\n");
		
		help.append("حاسب الزكاه يساعدك على حساب مقدار زكاتك الواجب دفعها. لحساب الزكاه اختر من القائمة الرئيسية >حاسب الزكاه>ثم ادخل نوع الزكاه الذي تريد حسابه > ثم ادخل القيمة المراد اخراج الزكاه منها ثم اضغط احسب, وسوف تظهر لك قيمة الزكاه الواجب اخرجها.\n\n");
		
		return help.toString();
	}
	
	/**
	 * Builds three lines separated by single newlines; the last line has no trailing newline.
	 */
	public static String getAbout()
	{
		StringBuffer about = new StringBuffer();
		about.append("Phone Book Editor Application 1.01\n");
		about.append("All Rights Reserved\n");
		about.append("Sample Mobile 2011");
		return about.toString();
	}
	/**
	 * Builds five categories in a fixed display order and adds each to the Vector only after all
	 * its items are in. Returns that Vector, which is also stored in the static field.
	 */
	public static Vector getMoreApplications()
	{
		// A fresh Vector on every call means repeated calls do not stack duplicate categories onto
		// an earlier list.
		moreApplications = new Vector();
		// Each WordingItem takes a title, a description text and two more strings. In most entries
		// those two repeat the number and word that the description tells the user to send.
		Category mobileApps = new Category("للمرأة");
		mobileApps.addWordingItem(new WordingItem("للجمال","نفسك تبقى ملكة جمال ؟ نفسك كل يوم تبهرى الناس بجمالك ؟ الحل سهل ابعتى كلمة \"جمال\" على 95125 وحملى برنامج جمالك على موبيلك فيه نصايح سهلة وسريعة للحفاظ على جمالك. سعر الرسالة 5 جنيه مصري", "95125", "16"));
		mobileApps.addWordingItem(new WordingItem("لكى","دلوقتى ممكن تحملى على موبيلك برنامج الصحة والرشاقة اللي هيساعدك انك تعرفي حالة وزنك وتحددى عدد السعرات الحرارية الواجب تناولها للحفاظ على وزنك وكمان فية انظمة غذائية كتيرة عشان تختارى بينهم الى ينسبك ونصائح صحية لحياتك اليومية. لتحميل برنامج الصحة والرشاقة ارسلى كلمة \"صحة\" على 95125 وهيجلك رسالة فيها الرابط الى هتحملي  منه البرنامج . سعر  الرسالة  5 جنيه مصري", "95125", "صحة"));
		// The local variable is reused for the next category, so each Category must be added here
		// before the reassignment. Without this line the category would be dropped from the
		// result.
		moreApplications.addElement(mobileApps);
		mobileApps = new Category("إسلاميات");
		// This entry passes empty strings for the last two arguments, because its description
		// names a number to call rather than one to send a message to.
		mobileApps.addWordingItem(new WordingItem("أسلاميات","قال رسول الله صلى الله عليه وسلم: \"خيركم من تعلم القرآن وعلمه\" عبر خدمة الاسلاميات يمكنك سماع تفسير القران الكريم كاملا كما يمكنك الاستماع الى أسباب نزول الايات القرآنية كما يتوفر مجموعة متنوعة من الخدمات الاسلامية مثل مواقيت الصلاه, قصص الأنبياء, الأذكار ونبذات عن أهم المعالم  الاسلامية. يمكنك الاتصال على 1166 للاستماع والاشتراك في الخدمات الاسلامية. سعر الدقيقة جنيه ونصف مصري", "", ""));
		mobileApps.addWordingItem(new WordingItem("الأذكار","عبادة الذكر لها فضل عظيم , لهذا تساعدك خدمة الاذكار اليومية على مناجاة ربك باحب الكلمات  وتذكرك بفضل الدعاء كما قال تعالى في كتابة العزيز: \"يَاأَيُّهَا الَّذِينَ آمَنُوا اذْكُرُوا اللَّهَ ذِكْرًا كَثِيرًا*وَسَبِّحُوهُ بُكْرَةً وَأَصِيلًا\" ارسل \"12\"ل95125 و حمل برنامج الاذكار سعر الرسالة 5 جنيه مصري", "95125", "12"));
		mobileApps.addWordingItem(new WordingItem("الدعاء","قال الله تعالى \"وقال ربكم ادعوني استجب لكم\" كما قال رسول (ص): \"أفضل العبادة الدعاء\". للاشتراك في خدمة الادعية من سامبل موبايل ارسل كلمة \"دعاء\" الى  95125 وحمل برنامج الادعية سعر الرسالة 5 جنيه مصري", "95125", "دعاء"));
		mobileApps.addWordingItem(new WordingItem("الرسائل الإسلامية"," ارسل\"دعوة\" ل95125وذكر اصحابك ب 50 رسالة دعوة الى اللة سعر الرسالة 5 جنيه مصري", "95125", "دعوة"));
		moreApplications.addElement(mobileApps);
		mobileApps = new Category("ترفية");
		mobileApps.addWordingItem(new WordingItem("نكت","عليك أن تبدأ بالضحك على الفور فهو يرفع من قيمة الحياة والروح المعنوية ويجعلك تحب كل شيء من حولك، ويعطيك الشعور بالراحة والاسترخاء. كما أنه يقلل من الضغوط والعنف والغضب ويمكننا القول بأنه علاج وقائي يمنع من الإصابة بالعديد من الأمراض العضوية والنفسية علشان كدة عملنالك برنامج النكت ارسل رقم  19ة  -  على 95125 لتحميل البرنامج  سعر الرسالة 5 جنيه مصري  واضحك مع اكتر من 100 نكتة و ابعتهم كمان لاصحابك و مبطلوش ضحك", "95125", "19"));
		moreApplications.addElement(mobileApps);
		mobileApps = new Category("برامج رمضان المميزة");
		mobileApps.addWordingItem(new WordingItem("باقة رمضان","باقة مميزة لرمضان, الامسكية, أهم اخطاء الصيام, دعاء وحديث يومي,نصائح العبادة في رمضان وكمان مفكرة لحفظ ما قراءته من القرآن لتحميل باقة رمضان ارسل رقم 21 ل95125", "95125", "21"));
		mobileApps.addWordingItem(new WordingItem("وجبات رمضان","حملي أكبر مجموعة من طبخات رمضان, سلطات ,شوربات , اطباق رئيسية  وحلويات رمضان , وكمان نظام الرجيم الخاص برمضان في برنامج وصفات رمضان للتحميل ابعتي رقم 22 ل95125", "95125", "22"));
		moreApplications.addElement(mobileApps);
		mobileApps = new Category("أخرى");
		mobileApps.addWordingItem(new WordingItem("برنامج الطقس","حمل برنامج الطقس لمعرفه حالة الجو ل10 ايام لكل محافظة ارسل 15 ل95125  سعر الرسالة 5 جنيه مصري", "95125", "15"));
		mobileApps.addWordingItem(new WordingItem("الرحاب","ساكن فى الرحاب وعايز تعرف مكان او تليفون اى مكان او خدمة عندك بدل ما تلف وتدور وتسأل حد مايعرفش عملنالك دليل الرحاب ابعت كلمة \"رحاب\" على 95125 لتحميل البرنامج وخلي الرحاب كلها في ايدك. سعر الرسالة 5 جنيه مصري", "95125", "رحاب"));
		mobileApps.addWordingItem(new WordingItem("دليل الأرقام الساخنة", "يمكنك الان باستخدام برنامج دليل الخطوط الساخنة الحصول على كل ارقام الخطوط الساخنة على موبيلك  وبالضغط فقط على الرقم المراد مكالمته سيتم الاتصل الفوري دون أي جهد في تذكر الرقم. للتحميل ارسل كلمة \"دليل\" على 95125 وهيجلك رسالة فيها الرابط الى هتحمل منه البرنامج .سعر الرسالة 5جنيه مصري", "95125", "دليل"));
		moreApplications.addElement(mobileApps);
		// Elements are Category objects in insertion order: five categories holding two, four,
		// one, two and three items.
		return moreApplications;
	}
	
}
