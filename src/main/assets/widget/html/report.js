// The report named by its page, for the shop, language and environment in the page's query.
function showReport(cnName, enName) {
    var query = {};
    location.search.substring(1).split("&").forEach(function (pair) {
        var kv = pair.split("=");
        if (kv[0]) query[decodeURIComponent(kv[0])] = decodeURIComponent(kv[1] || "");
    });
    var cn = query.language === "cn";
    document.getElementById("title").textContent = cn ? cnName : enName;
    document.title = document.getElementById("title").textContent;
    document.getElementById("shop").textContent = (cn ? "门店 " : "Shop ") + (query.shopid || "")
        + (query.env ? " (" + query.env + ")" : "");
}
