package kr.co.belteza.SmartTopoRTK.SettingValue;

import android.content.Context;

import java.util.Hashtable;

/**
 * Lookup is by exact key.
 */
public class CodeDefinition{

	public Hashtable<String,String> ht = new Hashtable<String,String>();
	
	/********************************************************************************************
	 * CodeDefinition
	 * 파라미터 : Context context (선언위치의 Context)
	 * 코드값을 해시테이블로 가져오기 위한 클래스로 화면구성을 위해 코드값을 인덱스 없이 사용할때 사용함
	 * 코드값이 변할때 테이블도 변경해 줘야함
	 * 초반의 네자리 코드 설명이 같으므로 하나를 가져오면 다른 항목도 같은 이름일 가능성이 높음
	 ********************************************************************************************/
	public CodeDefinition(Context context){
		
		ht.put("AE140", "차단기");
		ht.put("AE141", "가로등");
		ht.put("AE142", "신호등");
		ht.put("AE170", "가로수");
		ht.put("AE200", "도로반사경");
		ht.put("AE240", "주유소");
		ht.put("AE250", "세차장");
		ht.put("AE300", "우체통");
		ht.put("AE305", "공중전화BOX");
		ht.put("AE2301", "주차장기호");
		ht.put("AEC002", "안내표지");
		ht.put("AEC003", "지시표지");
		ht.put("AEC004", "규제표시");
		ht.put("AEC005", "주의표시");
		ht.put("AEC006", "광고판");
		ht.put("AEE001", "버스정류장");
		ht.put("AEE010", "택시정류장");
		ht.put("AZ001", "소화전");
		ht.put("AZ0201", "공동주");
		ht.put("AZ0202", "전력주");
		ht.put("AZ0203", "전화주");
		ht.put("AZ0205", "보조지지주");
		ht.put("AZ0206", "항공등대등");
		ht.put("AZ0207", "전파탑");
		ht.put("AZB001", "공동구맨홀");
		ht.put("AZB010", "가스맨홀");
		ht.put("AZB011", "전화맨홀");
		ht.put("AZB012", "전기맨홀");
		ht.put("AZB013", "하수맨홀");
		ht.put("AZB014", "상수맨홀");
		ht.put("AZB015", "통신맨홀");		
	}
}
