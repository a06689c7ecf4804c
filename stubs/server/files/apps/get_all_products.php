{"success": 1, "products": [
  {"uid": "1", "name": "catalog1.png", "url": "https://play.google.com/store/apps/details?id=com.example.catalog.first", "appname": "Catalog First", "icon": "1"},
  {"uid": "5", "name": "catalog2.png", "url": "https://play.google.com/store/apps/details?id=com.example.catalog.second", "appname": "Catalog Second", "icon": "1"},
  {"uid": "6", "name": "catalog3.png", "url": "https://play.google.com/store/apps/details?id=com.example.catalog.third", "appname": "Catalog Third", "icon": "1"},
  {"uid": "7", "name": "catalog1.png", "url": "https://play.google.com/store/apps/details?id=com.tattoodesign.onbody.tatoophotoeditor", "appname": "Tattoo Photo Editor", "icon": "1"},
  {"uid": "8", "name": "catalog2.png", "url": "https://play.google.com/store/apps/details?id=com.example.catalog.banner", "appname": "Catalog Banner", "icon": "0"},
  {"uid": "9", "name": "catalog3.png", "url": "https://play.google.com/store/apps/details?id=com.example.catalog.list", "appname": "Catalog List", "icon": "2"}
]}
